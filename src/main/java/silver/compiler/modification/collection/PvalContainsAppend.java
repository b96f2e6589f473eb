/*
 * Models a statement that appends an expression to a named value, as a node with four lazily held
 * children and one location annotation. Its equations sit in static tables shared by every
 * instance. initProductionAttributeDefinitions supplies the unparse text and copies the
 * statement's inherited attributes down to val and e. It also adds val's lookup errors to the
 * errors collection and gives productionAttributes and defs empty bases. The statement's meaning
 * comes from the forward, which looks val up and passes val, e and the location to either an error
 * definition or the dispatcher of the declaration found. The nested Prodleton and Factory rebuild
 * the node from an AST or from positional arrays.
 */
package silver.compiler.modification.collection;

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

import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.langutil.CAerrors;

/**
 * Production node for the statement form "val '<-' e ';'". Children are indexed 0..3 as val, the
 * contains terminal, e, and the semicolon, and every per-child table in this class is sized 4 to
 * match.
 */
public final class PvalContainsAppend extends NProductionStmt {
  /**
   * The context calls below use these index constants. _G_2 is the '<-' terminal stored in
   * child_contains, and _G_0 is the ';' terminal stored in child_semi.
   */
  public static final int i_val = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Null marks the two terminal children, which get no attribute tables; the static block
   * allocates slots only at indices 0 and 2.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Expr", null};
  /**
   * Set by Init for this production. It sizes occurs_local and every local table below, so any
   * local key must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_valContainsAppend;
  public static final String[] occurs_local = new String[PvalContainsAppend.num_local_attrs];
  /**
   * These tables are static, so one set of equations serves every node of this production. Each
   * per-child table has 4 rows matching the child indices.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PvalContainsAppend.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PvalContainsAppend.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PvalContainsAppend.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PvalContainsAppend.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PvalContainsAppend.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PvalContainsAppend.num_local_attrs][];
  /**
   * Every one of the four children gets -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PvalContainsAppend.num_local_attrs];

  static {
  // val gets slots sized by QName's attribute counts, and e gets slots sized by Expr's.
  childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
  childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];

  childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
  childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Each field holds a thunk until its getter forces it, and the forced value after that.
   */
  private Object child_val;
  private Object child_contains;
  private Object child_e;
  private Object child_semi;

  public static final RTTIManager.Prodleton<PvalContainsAppend> prodleton = new PvalContainsAppend.Prodleton();

  /**
   * Stores the children unforced. The location annotation and isUniqueInvocation go to the
   * superclass.
   */
  public PvalContainsAppend(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_val, final Object c_contains, final Object c_e, final Object c_semi, final Object a_location) {
    super(isUniqueInvocation, a_location);
    child_val=c_val;
    child_contains=c_contains;
    child_e=c_e;
    child_semi=c_semi;
  }
  /**
   * The shorter overloads default origin to null and isUniqueInvocation to false, ending in the
   * first constructor.
   */
  public PvalContainsAppend(final NOriginInfo origin, final Object c_val, final Object c_contains, final Object c_e, final Object c_semi, final Object a_location) {
    this(origin, false, c_val, c_contains, c_e, c_semi, a_location);
  }
  public PvalContainsAppend(final boolean isUniqueInvocation, final Object c_val, final Object c_contains, final Object c_e, final Object c_semi, final Object a_location) {
    this(null, isUniqueInvocation, c_val, c_contains, c_e, c_semi, a_location);
  }
  public PvalContainsAppend(final Object c_val, final Object c_contains, final Object c_e, final Object c_semi, final Object a_location) {
    this(null, c_val, c_contains, c_e, c_semi, a_location);
  }

  public final NQName getChild_val() {
    // Forces the child and writes the value back, so later reads through this getter or
    // getChildLazy see the value.
    final NQName result = (NQName) Util.demand(child_val);
    child_val = result;
    return result;
  }

  public final TContains_t getChild__G_2() {
    // Reads the field child_contains; the getter is named after its index constant _G_2.
    final TContains_t result = (TContains_t) Util.demand(child_contains);
    child_contains = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    // Reads the field child_semi; the getter is named after its index constant _G_0.
    final TSemi_t result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;
    return result;
  }

  public Object getChild(final int index) {
    // Cases follow the index constants. Any other index yields null.
    switch (index) {
      case 0: return getChild_val();
      case 1: return getChild__G_2();
      case 2: return getChild_e();
      case 3: return getChild__G_0();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    // Returns the fields unforced, so a caller may receive a thunk.
    switch (index) {
      case 0: return child_val;
      case 1: return child_contains;
      case 2: return child_e;
      case 3: return child_semi;
      default: return null;
    }
  }

  public Lazy getChildDecSite(final int index) {
    // The switch has only a default, so every index yields null.
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(int key) {
      return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(int key) {
      return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(int key) {
      return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(int key) {
      return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(int key) {
      return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(int key) {
      return childTransDecSites[key];
  }

  public Node evalUndecorate(final DecoratedNode context) {
    // Builds a new node. val and e come from context.childUndecoratedLazy, while the two terminals
    // and the location annotation are reused from this node's fields as they stand. The
    // constructor used sets origin to null and isUniqueInvocation to false.
    return new PvalContainsAppend(
        context.childUndecoratedLazy(i_val),
        child_contains,
        context.childUndecoratedLazy(i_e),
        child_semi,
      anno_silver_core_location);
  }

  /**
   * Returning true makes this production use evalForward.
   */
  public boolean hasForward() {
    return true;
  }

  // Forwards to an error definition when the name has no value declarations,
  // otherwise to the base definition chosen by the declaration's dispatcher.
  public Node evalForward(final DecoratedNode context) {
    // Pnull tests the dcls list from val's lookupValue. If it is empty, the factory is
    // PerrorValueDef's partial. Otherwise the dcl from the same lookup is decorated with context
    // as parent and null tables, and its appendDefDispatcher is used. Either factory is invoked
    // with the same three arguments: val decorated, e undecorated through transformUndecorate, and
    // a location thunk. val's lookup is reached twice through childDecorated.
    return (Node)((Pnull.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      return ((DecoratedNode)(context.childDecorated(i_val).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
    }
  })).booleanValue() ? PerrorValueDef.factory.invokeNamedPartial(new int[]{0}, null, null) : (NodeFactory)((Decorable)((DecoratedNode)(context.childDecorated(i_val).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo)).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedLazy(i_val), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The location is read from the term that context decorated, and only when this thunk is
      // demanded.
      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
    }
  }) }, null));
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PvalContainsAppend.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PvalContainsAppend.occurs_local[index];
  }


  public String getName() {
    return "silver:compiler:modification:collection:valContainsAppend";
  }

  /**
   * Forces all four children in index order, the two terminals included, and checks each against
   * its declared type. The first mismatch is rethrown as a TraceException naming that child's
   * index constant. On success the result is always ProductionStmt.
   */
  public final TypeRep getType() {
    {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_val()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException s) {
      throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:modification:collection:valContainsAppend'", s);
    }
  }
    {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:Contains_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException s) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:collection:valContainsAppend'", s);
    }
  }
    {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException s) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:valContainsAppend'", s);
    }
  }
    {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException s) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:collection:valContainsAppend'", s);
    }
  }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Fills the shared tables in this order: the unparse equation, then the inherited equations for
   * val and e, then the parts of three collection attributes.
   */
  static void initProductionAttributeDefinitions() {
  // The unparse output is val's unparse, then " <- ", then e's unparse, then ";". For example, a
  // val of "x" and an e of "1" give "x <- 1;".
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return (new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_val, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
  return (new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new StringCatter(" <- "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
  return (new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";") }, null));
  }
}) }, null));
  }
}) }, null));
  } } ;
  // e receives compiledGrammars, frame, env, finalSubst and originRules, each copied unchanged
  // from the same attribute on this statement.
  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
   } } ;
  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
   } } ;
  // val receives only env, which is what its value lookup in the forward and in the errors piece
  // reads.
  childInheritedAttributes[i_val][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
   } } ;
  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
   } } ;
  childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
   } } ;
  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
   } } ;
  // The errors collection object is created only while its slot is still null, and each run of
  // this method then adds one piece to it.
  if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
  }
  ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  // The piece added to errors is the errors attribute of val's value lookup.
  return ((DecoratedNode)(context.childDecorated(i_val).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
   } } );
  // productionAttributes gets the empty list as its base, and its slot is created first when still
  // null.
  if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
  }
  ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return common.ConsCell.nil;
   } } );
  // defs likewise gets the empty list as its base, and its slot is created first when still null.
  if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
  }
  ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {  @SuppressWarnings("unchecked")
  public final Object eval(final DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
  return common.ConsCell.nil;
   } } );
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PvalContainsAppend> {
    public PvalContainsAppend reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled; annotationASTs is indexed like
      // annotationNames.
      assert annotationNames.length == annotationASTs.length;

      int ia_location = 0;

        TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
        // Shape checks come first: the requested type must unify with ProductionStmt, there must
        // be exactly 4 child ASTs, and the annotation list must be exactly location. For example,
        // 5 child ASTs fail with "expected 4 child(ren), but got 5.".
        if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:valContainsAppend AST.");
        if (childASTs.length != 4) throw new SilverError("Production silver:compiler:modification:collection:valContainsAppend expected 4 child(ren), but got " + childASTs.length + ".");
        String[] expectedAnnotationNames = {"silver:core:location"};
        if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:modification:collection:valContainsAppend expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

        Object c_val = null;

        try {
          // Children are reified in index order against their declared types. A failure is wrapped
          // with the production name, the child's index-constant name, the child count 4 and the
          // index.
          c_val = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
        } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:valContainsAppend", "val", 4, 0, e); }

        Object c_contains = null;

        try {
          // The terminal children are reified against their terminal types Contains_t and Semi_t,
          // the same way as the nonterminals.
          c_contains = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:Contains_t"), childASTs[1]);
        } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:valContainsAppend", "_G_2", 4, 1, e); }

        Object c_e = null;

        try {
          c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
        } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:valContainsAppend", "e", 4, 2, e); }

        Object c_semi = null;

        try {
          c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
        } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:valContainsAppend", "_G_0", 4, 3, e); }

      Object a_location = null;

          try {
            // annotationASTs[0] is location, the only annotation.
            a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
          } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:collection:valContainsAppend", "silver:core:location", e); }

      return new PvalContainsAppend(c_val, c_contains, c_e, c_semi, a_location);
    }

    public PvalContainsAppend constructDirect(final Object[] children, final Object[] annos) {
      // counter walks children 0 to 3, then restarts at 0 for the annotations, so annos[0] is
      // location. Shorter arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object c_val=children[counter];
      counter++;
      Object c_contains=children[counter];
      counter++;
      Object c_e=children[counter];
      counter++;
      Object c_semi=children[counter];
      counter++;
      counter=0;
      Object a_location=annos[counter];
      counter++;

      // Uses the shortest constructor, so origin is null and isUniqueInvocation is false.
      return new PvalContainsAppend(c_val, c_contains, c_e, c_semi, a_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:collection:valContainsAppend";
    }

    @Override
    public String getTypeUnparse() {
      // The second and fourth children are the '<-' and ';' terminals shown here.
      return "top::ProductionStmt ::= val::QName '<-' e::Expr ';' ";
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
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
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

  /**
   * Every instance returns the one shared descriptor.
   */
  public RTTIManager.Prodleton<PvalContainsAppend> getProdleton() {
    return PvalContainsAppend.prodleton;
  }

  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the same positional layout as constructDirect: children 0 to 3 as val, '<-', e, ';'
      // and annotations[0] as location.
      return new PvalContainsAppend(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final String toString() {
      return "silver:compiler:modification:collection:valContainsAppend";
    }

    public final AppTypeRep getType() {
      // The type is curried. It is a function of 4 positional arguments plus the named "location",
      // applied in turn to QName, Contains_t, Expr, Semi_t and Location, and it yields
      // ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")),
        new BaseTypeRep("silver:compiler:modification:collection:Contains_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), 
        new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), 
        new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
  }

}
