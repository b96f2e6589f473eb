/*
 * Holds one parsed Root whose concrete form getTypeUnparse spells out: a grammar declaration,
 * module and import statements, then 'construct' parserName 'as' m 'translator' 'using' ms. It
 * keeps no translation of its own and forwards to a plain Proot built from gdcl, mStmts and two
 * locals. The importStmts local puts an import of module m in front of the given imports. The
 * agDcls local lists a jar-name declaration for parserName, a parser named extendedParser over m
 * plus ms, and a main function that returns driver(args, ioIn, extendedParser). Children are
 * cached lazily on first demand, and Prodleton and Factory rebuild nodes from an AST or from plain
 * arrays.
 */
package silver.compiler.extension.constructparser;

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

import silver.compiler.definition.core.NGrammarDcl;
import silver.compiler.definition.core.NImportStmts;
import silver.compiler.definition.core.NModuleStmts;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NRoot;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsImportStmts;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignature;
import silver.compiler.definition.core.PimportStmt;
import silver.compiler.definition.core.PjarNameDcl;
import silver.compiler.definition.core.PmoduleAll;
import silver.compiler.definition.core.PmoduleName;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.Proot;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TAs_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TCtxArrow_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TImport_kwd;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.modification.copper.NParserComponents;
import silver.compiler.modification.copper.PconsParserComponent;
import silver.compiler.modification.copper.PnilParserComponentModifier;
import silver.compiler.modification.copper.PparserComponent;
import silver.compiler.modification.copper.PparserDcl;
import silver.compiler.modification.copper.TParser_kwd;
import silver.compiler.modification.list.PlistTypeExpr;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

/**
 * A production of the Root nonterminal. Every attribute lookup below indexes a static table shared
 * by all instances, so two nodes of this production differ only in their ten child fields and
 * their location annotation. Attribute equations are therefore installed once for the whole class,
 * by initProductionAttributeDefinitions, not per node.
 */
public final class Pconstruct_c extends NRoot {

  /**
   * Child slot of gdcl. The ten i_ constants run from 0 to 9 in constructor-parameter order. The
   * same order is used by getChild, getChildLazy, childTypes, the child attribute tables, reify's
   * childASTs and Factory's children array, so renumbering one means renumbering all of them.
   */
  public static final int i_gdcl = 0;

  public static final int i_mStmts = 1;

  public static final int i_is = 2;

  /**
   * Slot 3, the child kept in child_construct and returned by getChild__G_6 as a TConstruct_t
   * token. The underscore names pair up as _G_6 with construct, _G_4 with as, _G_2 with translator
   * and _G_1 with using. All four are token slots, with null childTypes entries and no attribute
   * tables.
   */
  public static final int i__G_6 = 3;

  public static final int i_parserName = 4;

  public static final int i__G_4 = 5;

  

  /**
   * Slot of the QName child m. The importStmts local reads it through childDecoratedLazy(i_m) to
   * import the whole module, the prsr local reads it to name the parser's first component, and
   * evalUndecorate reads it again. One module name therefore feeds both the import and the parser.
   */
  public static final int i_m = 6;

  public static final int i__G_2 = 7;

  public static final int i__G_1 = 8;

  /**
   * Slot of the last child, ms. In the prsr local it becomes the tail of a PconsParserComponent
   * whose head is the component for module m, so the user's components always come after m in the
   * parser declaration.
   */
  public static final int i_ms = 9;
  /**
   * Nonterminal type name for each child slot, 0 to 9. Slots 3, 5, 7 and 8 are null because those
   * children are tokens. The static block below allocates attribute tables for exactly the six
   * non-null slots. Prodleton.getChildTypes hands out this very array, so a child type change must
   * be mirrored here, in getType, in reify and in Factory.getType.
   */
  public static final String[] childTypes = {
    "silver:compiler:definition:core:GrammarDcl",
    "silver:compiler:definition:core:ModuleStmts",
    "silver:compiler:definition:core:ImportStmts",
    null,
    "silver:compiler:definition:core:Name",
    null,
    "silver:compiler:definition:core:QName",
    null,
    null,
    "silver:compiler:modification:copper:ParserComponents"
  };

  /**
   * Count of local attribute slots, taken from Init. It sizes every local table below. The five
   * keys used by initProductionAttributeDefinitions (agDcls, setJarName, prsr, main, importStmts)
   * must each be below it, or the store into localAttributes throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_constructparser_construct_c;
  /**
   * Local attribute names indexed by key and returned by getNameOfLocalAttr. Java creates the
   * array with null entries, so a key gets a name only once one is stored there.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Lazy equations for inherited attributes handed to the forward, indexed by NRoot's
   * inherited-attribute numbering and returned by getForwardInheritedAttributes. The array is
   * sized by num_inh_attrs, so any index from 0 up to that count minus one is valid.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /**
   * Lazy equations for Root's synthesized attributes, returned as they are by getSynthesized. The
   * index must be below num_syn_attrs or the lookup throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Inherited-attribute equations per child, one outer entry for each of the ten slots. The inner
   * arrays exist only for the six nonterminal slots, which the static block fills.
   * getChildInheritedAttributes(3), for a token slot, therefore returns null, not an empty array.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
  /**
   * Per child, per synthesized attribute of that child, an array of inherited equations. The
   * static block sizes the middle level by the child's num_syn_attrs and leaves the innermost
   * arrays null.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[10][][];
  /**
   * Per child, one decoration-site Lazy per synthesized attribute of that child. Like the two
   * tables above, it is allocated for slots 0, 1, 2, 4, 6 and 9 only.
   */
  public static final Lazy[][] childTransDecSites = new Lazy[10][];

  /**
   * Equations for this production's locals, indexed by the Init keys.
   * initProductionAttributeDefinitions stores five entries here, and getLocal returns them
   * directly, so a lookup made before that method runs sees null.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * The remaining local tables share num_local_attrs as their length and are indexed by the same
   * Init keys as localAttributes. localDecSites, localIsForward, localInheritedAttributes,
   * localTransInheritedAttributes and localTransDecSites are returned unchanged by the matching
   * get methods.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Java initialises every entry to false, and nothing in this class sets one, so
   * getLocalIsForward answers false for each key unless the array is written from elsewhere.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child, ten in all and each -1. It must keep the same length and order as
   * childTypes.
   */
  public static final int[] childInhContextTypeVars = {
      -1,
      -1,
      -1,
      -1,
      -1,
      -1,
      -1,
      -1,
      -1,
      -1
  };
  /**
   * Java initialises the entries to 0. The array has one slot per local, so it grows with
   * num_local_attrs.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {

    // Allocates each nonterminal child's tables from that child's own nonterminal class. Inherited
    // tables get num_inh_attrs entries; translation and decoration-site tables get num_syn_attrs.
    // For example, slot 4 (parserName) gets NName's counts and slot 9 gets NParserComponents'.
    // This runs when the class is initialised, so the arrays exist before any instance is built.
    childInheritedAttributes[0] = new Lazy[NGrammarDcl.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NGrammarDcl.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NGrammarDcl.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NModuleStmts.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NModuleStmts.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NModuleStmts.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NImportStmts.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NImportStmts.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NImportStmts.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[6] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[6] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[6] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[9] = new Lazy[NParserComponents.num_inh_attrs];
    childTransInheritedAttributes[9] = new Lazy[NParserComponents.num_syn_attrs][];
    childTransDecSites[9] = new Lazy[NParserComponents.num_syn_attrs];
  }
  /**
   * Each child_ field first holds whatever the constructor was given, which may still be
   * unevaluated. Its getter replaces it with the demanded result, so the field's contents change
   * from pending to resolved the first time the child is read.
   */
  private Object child_gdcl;

  private Object child_mStmts;
  private Object child_is;
  /**
   * Backs getChild__G_6 and slot 3. Like child_as, child_translator and child_using, it holds a
   * token and is passed unchanged to the copy made by evalUndecorate.
   */
  private Object child_construct;
  private Object child_parserName;
  private Object child_as;
  private Object child_m;
  private Object child_translator;
  private Object child_using;
  private Object child_ms;

  /**
   * Full constructor. isUniqueInvocation and location go to NRoot's constructor, and the ten
   * children are stored in slot order without being evaluated. The other three constructors all
   * end here: a missing origin becomes null and a missing isUniqueInvocation becomes false.
   */
  public Pconstruct_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object gdcl, final Object mStmts, final Object is, final Object construct, final Object parserName, final Object as, final Object m, final Object translator, final Object using, final Object ms, final Object location) {
    super(isUniqueInvocation, location);
    this.child_gdcl = gdcl;
    this.child_mStmts = mStmts;
    this.child_is = is;
    this.child_construct = construct;
    this.child_parserName = parserName;
    this.child_as = as;
    this.child_m = m;
    this.child_translator = translator;
    this.child_using = using;
    this.child_ms = ms;
  }

  /**
   * Delegates with isUniqueInvocation false and passes origin through.
   */
  public Pconstruct_c(final NOriginInfo origin, final Object gdcl, final Object mStmts, final Object is, final Object construct, final Object parserName, final Object as, final Object m, final Object translator, final Object using, final Object ms, final Object location) {
    this(origin, false, gdcl, mStmts, is, construct, parserName, as, m, translator, using, ms, location);
  }

  /**
   * Delegates with a null origin and keeps the caller's isUniqueInvocation.
   */
  public Pconstruct_c(final boolean isUniqueInvocation, final Object gdcl, final Object mStmts, final Object is, final Object construct, final Object parserName, final Object as, final Object m, final Object translator, final Object using, final Object ms, final Object location) {
    this(null, isUniqueInvocation, gdcl, mStmts, is, construct, parserName, as, m, translator, using, ms, location);
  }
  /**
   * Shortest form, used by evalUndecorate, reify, constructDirect and Factory. Passing null here
   * reaches the full constructor with a null origin and isUniqueInvocation false.
   */
  public Pconstruct_c(final Object gdcl, final Object mStmts, final Object is, final Object construct, final Object parserName, final Object as, final Object m, final Object translator, final Object using, final Object ms, final Object location) {
    this(null, gdcl, mStmts, is, construct, parserName, as, m, translator, using, ms, location);
  }

  /**
   * Resolves the stored child with Util.demand, casts it to NGrammarDcl and writes it back into
   * child_gdcl. A second call therefore returns the cached object without demanding again. If the
   * stored object has another type, the cast throws ClassCastException. The other nine getters
   * follow the same pattern, each with its own type.
   */
  public final NGrammarDcl getChild_gdcl() {
    final NGrammarDcl result = (NGrammarDcl) Util.demand(child_gdcl);
    child_gdcl = result;
    return result;
  }

  public final NModuleStmts getChild_mStmts() {
    final NModuleStmts result = (NModuleStmts) Util.demand(child_mStmts);
    child_mStmts = result;
    return result;
  }

  public final NImportStmts getChild_is() {
    final NImportStmts result = (NImportStmts) Util.demand(child_is);
    child_is = result;
    return result;
  }

  /**
   * Returns slot 3, a TConstruct_t token kept in child_construct. Its name follows the index
   * constant i__G_6, not the field name.
   */
  public final TConstruct_t getChild__G_6() {
    final TConstruct_t result = (TConstruct_t) Util.demand(child_construct);
    child_construct = result;
    return result;
  }

  public final NName getChild_parserName() {
    final NName result = (NName) Util.demand(child_parserName);
    child_parserName = result;
    return result;
  }

  public final TAs_kwd getChild__G_4() {
    final TAs_kwd result = (TAs_kwd) Util.demand(child_as);
    child_as = result;
    return result;
  }

  public final NQName getChild_m() {
    final NQName result = (NQName) Util.demand(child_m);
    child_m = result;
    return result;
  }

  public final TTranslator_t getChild__G_2() {
    final TTranslator_t result = (TTranslator_t) Util.demand(child_translator);
    child_translator = result;
    return result;
  }

  public final TUsing_t getChild__G_1() {
    final TUsing_t result = (TUsing_t) Util.demand(child_using);
    child_using = result;
    return result;
  }

  public final NParserComponents getChild_ms() {
    final NParserComponents result = (NParserComponents) Util.demand(child_ms);
    child_ms = result;
    return result;
  }

  /**
   * Forces the requested child through its typed getter, so the child is evaluated and cached as a
   * side effect. Any index outside 0 to 9 gives null, not an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_gdcl();
      case 1: return this.getChild_mStmts();
      case 2: return this.getChild_is();
      case 3: return this.getChild__G_6();
      case 4: return this.getChild_parserName();
      case 5: return this.getChild__G_4();
      case 6: return this.getChild_m();
      case 7: return this.getChild__G_2();
      case 8: return this.getChild__G_1();
      case 9: return this.getChild_ms();
      default: return null;
    }
  }

  /**
   * Returns the raw stored field without demanding or caching it. It may be a pending value before
   * the typed getter has run, or the resolved child after. Indexes outside 0 to 9 give null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_gdcl;
      case 1: return child_mStmts;
      case 2: return child_is;
      case 3: return child_construct;
      case 4: return child_parserName;
      case 5: return child_as;
      case 6: return child_m;
      case 7: return child_translator;
      case 8: return child_using;
      case 9: return child_ms;
      default: return null;
    }
  }

  /**
   * The switch has only a default branch, so every index, valid or not, gives null. No child of
   * this production has its own decoration site.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  /**
   * Must stay 10, agreeing with the i_ constants, childTypes, Prodleton.getChildCount, reify's
   * length check and Factory.invoke.
   */
  @Override
  public final int getNumberOfChildren() {
    return 10;
  }

  /**
   * Direct array reads. An out-of-range index throws ArrayIndexOutOfBoundsException, and an index
   * into a token slot of a child table returns null, because the static block never allocated one.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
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

  /**
   * Rebuilds an undecorated copy of this production. Nonterminal children come from
   * context.childUndecoratedLazy, while the four tokens (construct, as, translator, using) and the
   * location annotation are reused from this node's own fields. The copy goes through the shortest
   * constructor, so it has a null origin and isUniqueInvocation false.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pconstruct_c(
      context.childUndecoratedLazy(i_gdcl),
      context.childUndecoratedLazy(i_mStmts),
      context.childUndecoratedLazy(i_is),
      this.child_construct,
      context.childUndecoratedLazy(i_parserName),
      this.child_as,
      context.childUndecoratedLazy(i_m),
      this.child_translator,
      this.child_using,
      context.childUndecoratedLazy(i_ms),
      this.anno_silver_core_location
    );
  }

  /**
   * Always true, so decoration consults evalForward for attributes this production does not
   * define.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward: a Proot with isUniqueInvocation false. It takes gdcl and mStmts straight
   * from the decorated children, the importStmts local in place of the original is child, and the
   * agDcls local as its declaration list. So the forward sees the generated import and
   * declarations instead of the construct syntax. Each part is wrapped with
   * Thunk.transformUndecorate, so nothing is evaluated until Proot demands it.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new Proot(false, 
      Thunk.transformUndecorate(context.childDecoratedLazy(i_gdcl)),
      Thunk.transformUndecorate(context.childDecoratedLazy(i_mStmts)),
      Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c)),
      Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c)),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The forward's location is computed on demand. PgetTermThatWasDecorated is applied to
          // this context, and the location annotation is read from the result cast to Alocation.
          // Nearly every generated node below gets its location the same way.
          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      })
    );
  }

  /**
   * Direct table reads keyed by the same Init keys as localAttributes. An unknown key throws
   * ArrayIndexOutOfBoundsException, and an unset key returns null.
   */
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

  /**
   * Reads occurs_local, so the returned name is null unless something has stored one at that
   * index.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Fully qualified production name. The same string appears in getType's trace messages, in every
   * reify error, in Prodleton.getName and in Factory.toString.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:constructparser:construct_c";
  }

  /**
   * Forces all ten children through their getters and unifies each one's reflected type with the
   * expected base type. The first mismatch throws SilverInternalError. A SilverException raised in
   * a step is rethrown as a TraceException naming that child. If every check passes, the result is
   * always Root. Calling this method has the side effect of resolving and caching every child.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"),
        Reflection.getType(getChild_gdcl())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'gdcl' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"),
        Reflection.getType(getChild_mStmts())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'mStmts' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:definition:core:ImportStmts"),
        Reflection.getType(getChild_is())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'is' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    // The four token children are checked against the token type names Construct_t, As_kwd,
    // Translator_t and Using_t. Nonterminal children are checked against names such as Name and
    // QName.
    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:extension:constructparser:Construct_t"),
        Reflection.getType(getChild__G_6())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:definition:core:Name"),
        Reflection.getType(getChild_parserName())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'parserName' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:definition:core:As_kwd"),
        Reflection.getType(getChild__G_4())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:definition:core:QName"),
        Reflection.getType(getChild_m())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:extension:constructparser:Translator_t"),
        Reflection.getType(getChild__G_2())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"),
        Reflection.getType(getChild__G_1())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:modification:copper:ParserComponents"),
        Reflection.getType(getChild_ms())
      )) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ms' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:core:Root");
  }

  /**
   * Installs the equations of the five locals into localAttributes. getLocal only indexes that
   * array, so this must run before any decorated node reads agDcls, setJarName, prsr, main or
   * importStmts. Each equation builds fresh syntax trees whose children are thunks, so only the
   * parts that are actually used get constructed.
   */
  static void initProductionAttributeDefinitions() {
    // The agDcls local is a three-element cons list ending in PnilAGDcls: setJarName first, then
    // prsr, then main. Each head is another local taken through context.localDecoratedLazy and
    // Thunk.transformUndecorate, so those three locals are evaluated at this node before being
    // spliced into the list.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return new PconsAGDcls(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c)), 
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new PconsAGDcls(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c)), 
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PconsAGDcls(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c)), 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The empty tail closing the three-element list. It too takes its
                          // location from the decorated term.
                          return new PnilAGDcls(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                            }
                          }));
                        }
                      }), 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      }));
                  }
                }), 
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }));
            }
          }), 
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          }));
      }
    };
    // The setJarName local is a PjarNameDcl whose name is the parserName child, undecorated. The
    // parser name the user writes after construct therefore ends up as the argument of this
    // jar-name declaration.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return new PjarNameDcl(false, 
          Thunk.transformUndecorate(context.childDecoratedLazy(i_parserName)),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          })
        );
      }
    };
    // The prsr local is a parser declaration equivalent to the text parser extendedParser :: Root
    // { m; ms }. Its keyword and punctuation tokens take the location from PbogusLoc, while its
    // tree nodes take the location of the decorated term.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return new PparserDcl(false, 
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new TParser_kwd(new StringCatter("parser"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The parser is named extendedParser. This name has to match the third argument in
              // main's driver call, which is spelled with the same string, or the call would name
              // something else.
              return Pname.invoke(new OriginContext(context.getNode(), null), 
                new StringCatter("extendedParser"),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })
              );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The parser's result type is the nominal type Root, written as a type identifier
              // token with the text Root.
              return new PnominalTypeExpr(false, 
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PqNameTypeId(false, 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new TIdUpper_t(new StringCatter("Root"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      })
                    );
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })
              );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new TLCurly_t(new StringCatter("{"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The component list is PconsParserComponent(component for m, ms). The head is a
              // PparserComponent made of PmoduleName over child m, an empty modifier list and a
              // semicolon token. The tail is the undecorated ms child, so the user's components
              // follow m.
              return new PconsParserComponent(false, 
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PparserComponent(false, 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new PmoduleName(false, 
                            Thunk.transformUndecorate(context.childDecoratedLazy(i_m)),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            })
                          );
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new PnilParserComponentModifier(false, 
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            })
                          );
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      })
                    );
                  }
                }),
                Thunk.transformUndecorate(context.childDecoratedLazy(i_ms)),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })
              );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new TRCurly_t(new StringCatter("}"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          })
        );
      }
    };
    // The main local is a function declaration equivalent to: function main IOVal<Integer> ::=
    // args::[String] ioIn::IOToken { return driver(args, ioIn, extendedParser); }. The signature
    // and body are assembled bottom-up from the smallest syntax nodes.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return new PfunctionDcl(false, 
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new TFunction_kwd(new StringCatter("function"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Pname.invoke(new OriginContext(context.getNode(), null), 
                new StringCatter("main"),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })
              );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The signature has four parts in order: an empty constraint list, a => token, the
              // left-hand side (the return type IOVal<Integer>), and a ::= token followed by the
              // parameter list.
              return new PfunctionSignature(false, 
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PnilConstraint(false, 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      })
                    );
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new TCtxArrow_t(new StringCatter("=>"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PfunctionLHS(false, 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // IOVal<Integer> is an application type: the nominal IOVal applied to a
                          // PbTypeList that holds a single Integer type between < and > tokens.
                          return new PappTypeExpr(false, 
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PnominalTypeExpr(false, 
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new PqNameTypeId(false, 
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new TIdUpper_t(new StringCatter("IOVal"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                          }
                                        })
                                      );
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  })
                                );
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PbTypeList(false, 
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TLT_t(new StringCatter("<"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new PtypeListSingle(false, 
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PintegerTypeExpr(false, 
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new TInteger_tkwd(new StringCatter("Integer"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                                }
                                              }),
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                }
                                              })
                                            );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                          }
                                        })
                                      );
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TGT_t(new StringCatter(">"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  })
                                );
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            })
                          );
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      })
                    );
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new TCCEQ_t(new StringCatter("::="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The parameters form a cons list of two elements ending in PproductionRHSNil:
                    // args of list-of-String type first, then ioIn of type IOToken. The names args
                    // and ioIn must match the identifiers used in the body's call.
                    return new PproductionRHSCons(false, 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new PproductionRHSElem(false, 
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return Pname.invoke(new OriginContext(context.getNode(), null), 
                                  new StringCatter("args"),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  })
                                );
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PlistTypeExpr(false, 
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TLSqr_t(new StringCatter("["), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new PstringTypeExpr(false, 
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new TString_tkwd(new StringCatter("String"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                          }
                                        })
                                      );
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TRSqr_t(new StringCatter("]"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  })
                                );
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            })
                          );
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new PproductionRHSCons(false, 
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PproductionRHSElem(false, 
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return Pname.invoke(new OriginContext(context.getNode(), null), 
                                        new StringCatter("ioIn"),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                          }
                                        })
                                      );
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new PnominalTypeExpr(false, 
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PqNameTypeId(false, 
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new TIdUpper_t(new StringCatter("IOToken"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                                                }
                                              }),
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                }
                                              })
                                            );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                          }
                                        })
                                      );
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  })
                                );
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PproductionRHSNil(false, 
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  })
                                );
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            })
                          );
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      })
                    );
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })
              );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The body is a braced statement list built by snoc onto an empty list, so it
              // contains exactly one statement, the return definition.
              return new PproductionBody(false, 
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new TLCurly_t(new StringCatter("{"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PproductionStmtsSnoc(false, 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new PproductionStmtsNil(false, 
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            })
                          );
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new PreturnDef(false, 
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new TReturn_kwd(new StringCatter("return"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The returned expression applies driver to three arguments.
                                // Unlike the rest of the generated tree, these tokens and nodes
                                // carry fixed Ploc values naming the file Construct.sv, not
                                // PbogusLoc or the decorated term's location.
                                return new PapplicationExpr(false, 
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new PbaseExpr(false, 
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PqNameId(false, 
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new PnameIdLower(false, 
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        // The node for driver, the nodes above it, and the
                                                        // PbaseExpr around it all use the same constant
                                                        // Ploc. Each identifier's nodes share one set of
                                                        // constants, while a node spanning several
                                                        // identifiers, such as the argument list or the
                                                        // whole call, has its own wider values.
                                                        return new TIdLower_t(new StringCatter("driver"), new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(2837), Integer.valueOf(2843)));
                                                      }
                                                    }),
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(2837), Integer.valueOf(2843));
                                                      }
                                                    })
                                                  );
                                                }
                                              }),
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(2837), Integer.valueOf(2843));
                                                }
                                              })
                                            );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(2837), Integer.valueOf(2843));
                                          }
                                        })
                                      );
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(2843), Integer.valueOf(2844)));
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // The arguments form a left-nested snoc list:
                                      // PsnocAppExprs(PsnocAppExprs(PoneAppExprs(args), ",",
                                      // ioIn), ",", extendedParser). Reading it gives the order
                                      // args, ioIn, extendedParser. To add an argument, wrap
                                      // another PsnocAppExprs around the outside.
                                      return new PsnocAppExprs(false, 
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PsnocAppExprs(false, 
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new PoneAppExprs(false, 
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PpresentAppExpr(false, 
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              return new PbaseExpr(false, 
                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PqNameId(false, 
                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          return new PnameIdLower(false, 
                                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return new TIdLower_t(new StringCatter("args"), new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848)));
                                                                              }
                                                                            }),
                                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                                                              }
                                                                            })
                                                                          );
                                                                        }
                                                                      }),
                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                                                        }
                                                                      })
                                                                    );
                                                                  }
                                                                }),
                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                                                  }
                                                                })
                                                              );
                                                            }
                                                          }),
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                                            }
                                                          })
                                                        );
                                                      }
                                                    }),
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                                      }
                                                    })
                                                  );
                                                }
                                              }),
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(66), Integer.valueOf(38), Integer.valueOf(2848), Integer.valueOf(2849)));
                                                }
                                              }),
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new PpresentAppExpr(false, 
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PbaseExpr(false, 
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              return new PqNameId(false, 
                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PnameIdLower(false, 
                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          return new TIdLower_t(new StringCatter("ioIn"), new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854)));
                                                                        }
                                                                      }),
                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854));
                                                                        }
                                                                      })
                                                                    );
                                                                  }
                                                                }),
                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854));
                                                                  }
                                                                })
                                                              );
                                                            }
                                                          }),
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854));
                                                            }
                                                          })
                                                        );
                                                      }
                                                    }),
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854));
                                                      }
                                                    })
                                                  );
                                                }
                                              }),
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2844), Integer.valueOf(2854));
                                                }
                                              })
                                            );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(66), Integer.valueOf(44), Integer.valueOf(2854), Integer.valueOf(2855)));
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PpresentAppExpr(false, 
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new PbaseExpr(false, 
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PqNameId(false, 
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              return new PnameIdLower(false, 
                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    // This identifier refers to the parser declared in
                                                                    // the prsr local; both spell it extendedParser.
                                                                    return new TIdLower_t(new StringCatter("extendedParser"), new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870)));
                                                                  }
                                                                }),
                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870));
                                                                  }
                                                                })
                                                              );
                                                            }
                                                          }),
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870));
                                                            }
                                                          })
                                                        );
                                                      }
                                                    }),
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870));
                                                      }
                                                    })
                                                  );
                                                }
                                              }),
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870));
                                                }
                                              })
                                            );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2844), Integer.valueOf(2870));
                                          }
                                        })
                                      );
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(66), Integer.valueOf(60), Integer.valueOf(2870), Integer.valueOf(2871)));
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(60), Integer.valueOf(2837), Integer.valueOf(2871));
                                    }
                                  })
                                );
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The semicolon ending the return statement returns to PbogusLoc,
                                // like the other tokens outside the driver call.
                                return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                              }
                            }),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            })
                          );
                        }
                      }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      })
                    );
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new TRCurly_t(new StringCatter("}"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })
              );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          })
        );
      }
    };
    // The importStmts local is PconsImportStmts(import m with PmoduleAll, is). The forward
    // therefore imports all of module m before any of the user's own imports. Because m is also
    // the parser's first component, the names that parser needs are in scope.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return new PconsImportStmts(false, 
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new PimportStmt(false, 
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new TImport_kwd(new StringCatter("import"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PmoduleAll(false, 
                      Thunk.transformUndecorate(context.childDecoratedLazy(i_m)),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      })
                    );
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
                  }
                }),
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })
              );
            }
          }),
          Thunk.transformUndecorate(context.childDecoratedLazy(i_is)),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          })
        );
      }
    };
  }
  /**
   * Runtime descriptor for this production. It rebuilds nodes from AST values in reify or from
   * plain arrays in constructDirect, and it reports the production's name, child count, annotation
   * count and shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pconstruct_c> {

    public Prodleton() {}

    @Override
    public Pconstruct_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This Java assert is checked only when assertions are enabled. Otherwise mismatched
      // annotation arrays are caught only by the name check below, or by indexing.
      assert annotationNames.length == annotationASTs.length;

      // Stays 0 because location is the only annotation, as fixed by expectedAnnotationNames.
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Root");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:constructparser:construct_c AST.");
      }
      if (childASTs.length != 10) {
        throw new SilverError("Production silver:compiler:extension:constructparser:construct_c expected 10 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {
        "silver:core:location"
      };
      // Arrays.equals compares length and order. An empty annotation list, an extra annotation or
      // a different name each fail here, and the message lists both the expected and the received
      // names.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:constructparser:construct_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object gdcl = null;

      Object mStmts = null;

      Object is = null;

      Object _G_6 = null;

      Object parserName = null;

      Object _G_4 = null;

      Object m = null;

      Object _G_2 = null;

      Object _G_1 = null;

      Object ms = null;

      Object location = null;

      // Each child is reified against its expected type with the same rules. A failure is rethrown
      // as ChildReifyTraceException carrying the production name, the child's name, the count 10
      // and the child's index, so the trace points to the exact slot. Because the steps run in
      // order, the first failing child stops the rest.
      try {
        gdcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "gdcl", 10, 0, e);
      }

      try {
        mStmts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "mStmts", 10, 1, e);
      }

      try {
        is = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ImportStmts"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "is", 10, 2, e);
      }

      try {
        _G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Construct_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "_G_6", 10, 3, e);
      }

      try {
        parserName = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "parserName", 10, 4, e);
      }

      try {
        _G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:As_kwd"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "_G_4", 10, 5, e);
      }

      try {
        m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "m", 10, 6, e);
      }

      try {
        _G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Translator_t"), childASTs[7]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "_G_2", 10, 7, e);
      }

      try {
        _G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[8]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "_G_1", 10, 8, e);
      }

      try {
        ms = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), childASTs[9]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "ms", 10, 9, e);
      }

      // Reifies the location annotation as a silver:core:Location, wrapping any failure in
      // AnnotationReifyTraceException.
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:constructparser:construct_c", "silver:core:location", e);
      }

      // Builds through the shortest constructor, so the new node has a null origin and
      // isUniqueInvocation false, like nodes made by constructDirect and Factory.
      final Pconstruct_c result = new Pconstruct_c(gdcl, mStmts, is, _G_6, parserName, _G_4, m, _G_2, _G_1, ms, location);

      return result;
    }

    /**
     * Reads children[0] to children[9] in slot order, then resets the counter and reads annos[0]
     * as the location. There is no length check, so a shorter array throws
     * ArrayIndexOutOfBoundsException, and entries beyond the expected counts are ignored.
     */
    @Override
    public Pconstruct_c constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;

      final Object gdcl = children[counter];
      ++counter;
      final Object mStmts = children[counter];
      ++counter;
      final Object is = children[counter];
      ++counter;
      final Object construct = children[counter];
      ++counter;
      final Object parserName = children[counter];
      ++counter;
      final Object as = children[counter];
      ++counter;
      final Object m = children[counter];
      ++counter;
      final Object translator = children[counter];
      ++counter;
      final Object using = children[counter];
      ++counter;
      final Object ms = children[counter];
      ++counter;

      counter = 0;
      final Object location = annos[counter];
      ++counter;

      return new Pconstruct_c(gdcl, mStmts, is, construct, parserName, as, m, translator, using, ms, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:constructparser:construct_c";
    }
    @Override
    public RTTIManager.Nonterminalton<NRoot> getNonterminalton() {
      return NRoot.nonterminalton;
    }
    /**
     * Readable shape of the production. The quoted words are the four token children, in the same
     * order as slots 3, 5, 7 and 8.
     */
    @Override
    public String getTypeUnparse() {
      return "top::Root ::= gdcl::GrammarDcl mStmts::ModuleStmts is::ImportStmts 'construct' parserName::Name 'as' m::QName 'translator' 'using' ms::ParserComponents ";
    }
    @Override
    public int getChildCount() {
      return 10;
    }
    /**
     * Only one annotation, location, matching expectedAnnotationNames in reify and annotations[0]
     * in Factory.
     */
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
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<Pconstruct_c> getProdleton() {
    return prodleton;
  }
  
  /**
   * The single shared descriptor, returned by getProdleton for every instance. It is created when
   * the class is initialised, after the static tables declared above it.
   */
  public static final RTTIManager.Prodleton<Pconstruct_c> prodleton = new Prodleton();

  /**
   * Builds Root nodes of this production from plain arrays. It exposes the production's full
   * function type for callers that apply it generically.
   */
  public static final class Factory extends NodeFactory<NRoot> {
    public Factory() {}

    @Override
    public final NRoot invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on: the node is built with a null origin from children[0] to
      // children[9] and annotations[0], with no length check.
      return new Pconstruct_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
    }

    /**
     * A curried function type: FunctionTypeRep(10, {"location"}) applied in turn to the ten child
     * types in slot order, then to Location for the annotation, then to Root as the result. That
     * makes twelve nested AppTypeRep layers, one per parameter plus one for the result.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:GrammarDcl")), new BaseTypeRep("silver:compiler:definition:core:ModuleStmts")), new BaseTypeRep("silver:compiler:definition:core:ImportStmts")), new BaseTypeRep("silver:compiler:extension:constructparser:Construct_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:As_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:extension:constructparser:Translator_t")), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponents")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Root"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:constructparser:construct_c";
    }
  }

  /**
   * Shared factory instance, reused for every call rather than one per node.
   */
  public static final NodeFactory<NRoot> factory = new Factory();
}
