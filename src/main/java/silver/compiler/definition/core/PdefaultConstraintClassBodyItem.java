/*
 * Builds a tree node for a class-body item of the shape `id :: constraints => type = expr;`. It
 * holds eight children, one per grammar symbol, and each child is forced only the first time it is
 * read. A static initialiser sizes the attribute tables for the four nonterminal children.
 * initProductionAttributeDefinitions then fills shared static tables with lazy equations: the
 * unparse string, the member's qualified name, its bound type variables, the class-member and
 * definition lists, a duplicate-name error check, and the inherited values handed to the
 * constraint list, type and expression children. Every attribute lookup on an instance indexes
 * into those shared tables, so all instances share one set of equations and differ only in their
 * children. The nested Prodleton rebuilds a node from an AST or from plain arrays, and Factory
 * builds one from call arguments.
 */
package silver.compiler.definition.core;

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
import common.PatternLazy;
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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassMemberDef;
import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsetUnionTyVarsAll;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NConstraintPosition;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassMemberPos;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Production node for one class-body item. hasForward returns false, so every attribute this node
 * answers must come from the equations installed in its own static tables.
 */
public final class PdefaultConstraintClassBodyItem extends NClassBodyItem {
  /**
   * Child index constants. The order matches the constructor parameters, the getChild switch and
   * the reify checks. Even indexes (0, 2, 4, 6) are the nonterminal children id, cl, ty and e; odd
   * indexes are the four tokens `::`, `=>`, `=` and `;`.
   */
  public static final int i_id = 
    0;
  public static final int i__G_6 = 
    1;
  public static final int i_cl = 
    2;
  public static final int i__G_4 = 
    3;
  public static final int i_ty = 
    4;
  public static final int i__G_2 = 
    5;
  public static final int i_e = 
    6;
  public static final int i__G_0 = 
    7;
  /**
   * Declared type name for each child position. The null entries are the token positions 1, 3, 5
   * and 7, which also get no inherited-attribute tables in the static block.
   */
  public static final String[] childTypes = {
    "silver:compiler:definition:core:Name",
    null,
    "silver:compiler:definition:type:syntax:ConstraintList",
    null,
    "silver:compiler:definition:type:syntax:TypeExpr",
    null,
    "silver:compiler:definition:core:Expr",
    null
  };
  /**
   * Number of local attributes, taken from Init. It sizes every per-local table below, and
   * getNumberOfLocalAttrs reports it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem;
  /**
   * Local attribute names, indexed by the same key as localAttributes. getNameOfLocalAttr reads
   * this array.
   */
  public static final String[] occurs_local = new String[PdefaultConstraintClassBodyItem.num_local_attrs];
  /**
   * Forward inherited equations, indexed by ClassBodyItem inherited-attribute number.
   * getForwardInheritedAttributes reads it directly.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NClassBodyItem.num_inh_attrs];
  /**
   * Synthesized equations, indexed by ClassBodyItem synthesized-attribute number.
   * initProductionAttributeDefinitions fills the unparse and classMembers slots and the collection
   * slots defs and errors. A slot with no equation stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NClassBodyItem.num_syn_attrs];
  /**
   * One row per child position, eight in all. The static block allocates rows only for positions
   * 0, 2, 4 and 6, so rows for token positions stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  /**
   * Per-child, per-synthesized-attribute arrays for translation attributes. They are allocated in
   * the static block only for the four nonterminal children.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
  /**
   * Decoration sites for translation attributes, shaped like childTransInheritedAttributes.
   */
  public static final Lazy[][] childTransDecSites = new Lazy[8][];
  /**
   * Equations for this production's locals, such as fName, boundVars, myFlow, myProds and
   * myFlowGraph, indexed by the Init key for each.
   */
  public static final Lazy[] localAttributes = new Lazy[PdefaultConstraintClassBodyItem.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdefaultConstraintClassBodyItem.num_local_attrs];
  /**
   * Per-local flag that getLocalIsForward returns. Nothing shown in this class writes to it, so
   * each entry keeps Java's default of false.
   */
  public static final boolean[] localIsForward = new boolean[PdefaultConstraintClassBodyItem.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdefaultConstraintClassBodyItem.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PdefaultConstraintClassBodyItem.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PdefaultConstraintClassBodyItem.num_local_attrs][];
  /**
   * Eight entries, one per child, each -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PdefaultConstraintClassBodyItem.num_local_attrs];
  /**
   * Each child field holds either an unevaluated thunk or the value already forced by its getter.
   * getChildLazy exposes whichever of the two is currently stored.
   */
  private Object child_id;
  private Object childColonColon;
  private Object child_cl;
  private Object childCtxArrow;
  private Object child_ty;
  private Object childEqual;
  private Object child_e;
  private Object childSemi;
  static {
    // Sizes the tables for child 0 from Name's attribute counts. Children 2, 4 and 6 follow the
    // same pattern with the ConstraintList, TypeExpr and Expr counts. Equations installed later
    // index into these arrays, so the arrays must exist before initProductionAttributeDefinitions
    // runs.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NConstraintList.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NConstraintList.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NTypeExpr.num_syn_attrs];
    childInheritedAttributes[6] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[6] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[6] = new Lazy[NExpr.num_syn_attrs];
  }
  /**
   * Main constructor, which the other three delegate to. It passes isUniqueInvocation and location
   * to NClassBodyItem and stores the eight children as given, without forcing them.
   */
  public PdefaultConstraintClassBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id, final Object colonColon, final Object cl, final Object ctxArrow, final Object ty, final Object equal, final Object e, final Object semi, final Object location) {
    super(isUniqueInvocation, location);
    
    
    this.child_id = id;
    this.childColonColon = colonColon;
    this.child_cl = cl;
    this.childCtxArrow = ctxArrow;
    this.child_ty = ty;
    this.childEqual = equal;
    this.child_e = e;
    this.childSemi = semi;
    
  }
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PdefaultConstraintClassBodyItem(final NOriginInfo origin, final Object id, final Object colonColon, final Object cl, final Object ctxArrow, final Object ty, final Object equal, final Object e, final Object semi, final Object location) {
    this(origin, false, id, colonColon, cl, ctxArrow, ty, equal, e, semi, location);
  }
  /**
   * Delegates with origin set to null.
   */
  public PdefaultConstraintClassBodyItem(final boolean isUniqueInvocation, final Object id, final Object colonColon, final Object cl, final Object ctxArrow, final Object ty, final Object equal, final Object e, final Object semi, final Object location) {
    this(null, isUniqueInvocation, id, colonColon, cl, ctxArrow, ty, equal, e, semi, location);
  }
  /**
   * Shortest form, also used by evalUndecorate, Prodleton and Factory: origin is null and
   * isUniqueInvocation is false.
   */
  public PdefaultConstraintClassBodyItem(final Object id, final Object colonColon, final Object cl, final Object ctxArrow, final Object ty, final Object equal, final Object e, final Object semi, final Object location) {
    this(null, id, colonColon, cl, ctxArrow, ty, equal, e, semi, location);
  }
  /**
   * Util.demand forces the stored value if it is a thunk. Writing the result back into the field
   * memoises it, so later calls skip evaluation. If the value is not a Name, the cast throws
   * ClassCastException.
   */
  public final NName getChild_id() {
    final NName result = (NName) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }
  /**
   * Same force-and-memoise pattern as getChild_id, applied to the `::` token at index 1.
   */
  public final TColonColon_t getChild__G_6() {
    final TColonColon_t result = (TColonColon_t) Util.demand(this.childColonColon);
    this.childColonColon = result;
    return result;
  }
  /**
   * Forces and caches the constraint list at index 2.
   */
  public final NConstraintList getChild_cl() {
    final NConstraintList result = (NConstraintList) Util.demand(this.child_cl);
    this.child_cl = result;
    return result;
  }
  /**
   * Forces and caches the `=>` token at index 3.
   */
  public final TCtxArrow_t getChild__G_4() {
    final TCtxArrow_t result = (TCtxArrow_t) Util.demand(this.childCtxArrow);
    this.childCtxArrow = result;
    return result;
  }
  /**
   * Forces and caches the type expression at index 4.
   */
  public final NTypeExpr getChild_ty() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }
  /**
   * Forces and caches the `=` token at index 5.
   */
  public final TEqual_t getChild__G_2() {
    final TEqual_t result = (TEqual_t) Util.demand(this.childEqual);
    this.childEqual = result;
    return result;
  }
  /**
   * Forces and caches the expression at index 6.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }
  /**
   * Forces and caches the `;` token at index 7.
   */
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(this.childSemi);
    this.childSemi = result;
    return result;
  }
  /**
   * Forcing accessor by index. An index outside 0–7 returns null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case i_id: return this.getChild_id();
      case i__G_6: return this.getChild__G_6();
      case i_cl: return this.getChild_cl();
      case i__G_4: return this.getChild__G_4();
      case i_ty: return this.getChild_ty();
      case i__G_2: return this.getChild__G_2();
      case i_e: return this.getChild_e();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }
  /**
   * Non-forcing accessor. It returns the raw field, which may still be a thunk; an unknown index
   * yields null.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case i_id: return this.child_id;
      case i__G_6: return this.childColonColon;
      case i_cl: return this.child_cl;
      case i__G_4: return this.childCtxArrow;
      case i_ty: return this.child_ty;
      case i__G_2: return this.childEqual;
      case i_e: return this.child_e;
      case i__G_0: return this.childSemi;
      default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  /**
   * The count includes the four token children, not only the nonterminals.
   */
  @Override public final int getNumberOfChildren() {
    return 8;
  }
  /**
   * Plain array lookup, so an attribute with no equation returns null. An index beyond the table
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override public Lazy getSynthesized(final int index) {
    return PdefaultConstraintClassBodyItem.synthesizedAttributes[index];
  }
  /**
   * The key is a local attribute index. The row is null unless some equation allocated it.
   */
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return PdefaultConstraintClassBodyItem.localInheritedAttributes[key];
  }
  /**
   * The key is a child index. For token positions 1, 3, 5 and 7 the row is null.
   */
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return PdefaultConstraintClassBodyItem.childInheritedAttributes[key];
  }
  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PdefaultConstraintClassBodyItem.localTransInheritedAttributes[key];
  }
  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PdefaultConstraintClassBodyItem.childTransInheritedAttributes[key];
  }
  @Override public Lazy[] getLocalTransDecSites(final int key) {
    return PdefaultConstraintClassBodyItem.localTransDecSites[key];
  }
  @Override public Lazy[] getChildTransDecSites(final int key) {
    return PdefaultConstraintClassBodyItem.childTransDecSites[key];
  }
  /**
   * Rebuilds an undecorated copy. The four nonterminal children come from the decorated context
   * via childUndecoratedLazy, while the tokens and location are reused from this node. The copy
   * goes through the nine-argument constructor, so its origin is null and isUniqueInvocation is
   * false.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return new PdefaultConstraintClassBodyItem(context.childUndecoratedLazy(i_id), this.childColonColon, context.childUndecoratedLazy(i_cl), this.childCtxArrow, context.childUndecoratedLazy(i_ty), this.childEqual, context.childUndecoratedLazy(i_e), this.childSemi, this.anno_silver_core_location);
  }
  /**
   * Because this returns false, evalForward below is never expected to be reached; if it is, it
   * throws SilverInternalError.
   */
  @Override public boolean hasForward() {
    return false;
  }
  @Override public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem erroneously claimed to forward");
  }
  /**
   * Reads the static forward table directly.
   */
  @Override public Lazy getForwardInheritedAttributes(final int index) {
    return PdefaultConstraintClassBodyItem.forwardInheritedAttributes[index];
  }
  /**
   * Returns the shared equation for a local. Evaluating it against a DecoratedNode gives that
   * instance's value.
   */
  @Override public Lazy getLocal(final int key) {
    return PdefaultConstraintClassBodyItem.localAttributes[key];
  }
  @Override public Lazy getLocalDecSite(final int key) {
    return PdefaultConstraintClassBodyItem.localDecSites[key];
  }
  /**
   * Returns the static flag for the local, which getLocalIsForward callers use to tell forward
   * locals from ordinary ones.
   */
  @Override public boolean getLocalIsForward(final int key) {
    return PdefaultConstraintClassBodyItem.localIsForward[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return PdefaultConstraintClassBodyItem.num_local_attrs;
  }
  /**
   * Returns the name stored in occurs_local at the same index as the local's equation.
   */
  @Override public final String getNameOfLocalAttr(final int index) {
    return PdefaultConstraintClassBodyItem.occurs_local[index];
  }
  @Override public String getName() {
    return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
  }
  /**
   * Checks, in child order, that each forced child's runtime type unifies with its declared type,
   * then returns ClassBodyItem. Calling it forces all eight children. The first mismatch raises
   * SilverInternalError, which is wrapped in a TraceException naming the child.
   */
  @Override public final TypeRep getType() {
    try {
      // The id child must unify with Name. For example, a child of any other node type makes unify
      // return false, and the throw below is then reported against 'id'.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_6())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_4())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
    }
    try {
      // The last check, for the `;` token at index 7. Passing it means all eight children matched.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
    }
    // The type of this production, whatever its children were.
    return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
  }
  /**
   * Installs every equation into the shared static tables. This must run before any instance is
   * decorated, because lookups read the tables without any fallback. For defs and errors it first
   * checks for null, so a collection object already in the slot is kept and extended rather than
   * replaced.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse joins the name, " :: ", the constraint list's unparse, " => ", the type's unparse, "
    // = ", the expression's unparse and ";". For example, name foo, constraints "Eq a", type "a"
    // and expression "x" give "foo :: Eq a => a = x;".
    PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter((StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter) context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))))))));
      }
    };
    // fName is grammarName followed by ":" and id's name. The inner append is wrapped in a Thunk,
    // so the name is only computed when the outer append demands it. For grammar "g:h" and name
    // foo the result is "g:h:foo".
    PdefaultConstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @SuppressWarnings("unchecked")
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
          }
        })}, null);
      }
    };
    // boundVars builds a list of type-variable lists and unions them with setUnionTyVarsAll. The
    // list starts with the class head's free variables, then each constraint's free variables,
    // then the free variables of the type expression's typerep.
    PdefaultConstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @SuppressWarnings("unchecked")
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Alt-based list append joins the cons list of head and constraint variables with the
            // one-element list holding the type's variables, so the type's variables come last.
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The class head is decorated with null inherited, translation-inherited and
                    // decoration-site arrays, so its freeVariables must not depend on any
                    // inherited attribute.
                    return ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem)).decorate(context, ((Lazy[])(null)), ((Lazy[][])(null)), ((Lazy[])(null))).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
                  }
                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Maps each Context in cl's contexts list to its freeVariables, decorating
                    // every context with no inherited attributes, as for the class head.
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<ConsCell>() {
                      @Override
                      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                        return (ConsCell) ((Decorable) Util.demandIndex(args, 0)).decorate(context, ((Lazy[])(null)), ((Lazy[][])(null)), ((Lazy[])(null))).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
                      }
                      @Override
                      public final TypeRep getType() {
                        // Runtime type of the mapping function: a one-argument function from
                        // Context to a list of TyVar.
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
                      }
                      @Override
                      public final String toString() {
                        return "lambda at silver:compiler:definition:core:ClassDcl.sv:155:57";
                      }
                    }, context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
                  }
                }));
              }
            }), new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Takes the type expression's typerep, decorates it with no inherited
                    // attributes, and reads its freeVariables. The result becomes the single
                    // element of the second list.
                    return ((Decorable) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, ((Lazy[])(null)), ((Lazy[][])(null)), ((Lazy[])(null))).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                  }
                }), ConsCell.nil);
              }
            })}, null);
          }
        }));
      }
    };
    // Contributes exactly one class member: a pair of this item's fName and true.
    PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ppair(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), (Boolean) true);
          }
        }), ConsCell.nil);
      }
    };
    // constraintPos for the constraint list comes from a pattern match on the inherited class
    // head. When the head is an instContext, the position is classMemberPos built from the class
    // name and boundVars. Otherwise evaluation ends in a runtime error.
    PdefaultConstraintClassBodyItem.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<NConstraintPosition>() {
          public final NConstraintPosition eval() {
            final Thunk<NContext> matchExpr = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
              public final NContext eval() {
                // The class head is read lazily. It is decorated with no inherited attributes only
                // when the match below runs.
                return (NContext) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
              }
            });
            return (NConstraintPosition) new Thunk<>(new Thunk.Evaluable<NConstraintPosition>() {
              public final NConstraintPosition eval() {
                // Failure continuation for the match. Evaluating it raises Perror with the message
                // "Class head is not an instContext".
                final Thunk<NConstraintPosition> matchFail = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                  public final NConstraintPosition eval() {
                    return (NConstraintPosition) new Thunk<>(new Thunk.Evaluable<NConstraintPosition>() {
                      public final NConstraintPosition eval() {
                        new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                          public final NConstraintPosition eval() {
                            return (NConstraintPosition) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ClassDcl.sv:159:4\n")));
                          }
                        });
                        return (NConstraintPosition) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Class head is not an instContext")));
                      }
                    }).eval();
                  }
                });
                return ((PatternLazy<DecoratedNode, NConstraintPosition>)(new PatternLazy<DecoratedNode, NConstraintPosition>() {
                  // Walks the scrutinee and its forwards. If the current node is an instContext,
                  // it matches. If not, and the node forwards, the loop retries on the forward. A
                  // node with no forward ends in matchFail.
                  public final NConstraintPosition eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while(true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if(scrutineeNode instanceof PinstContext) {
                      final Thunk<StringCatter> clsName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                        public final StringCatter eval() {
                          // Child 0 of an instContext, read as is, is taken to be the class name
                          // string.
                          return (StringCatter) scrutinee.childAsIs(0);
                        }
                      });
                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(1);
                        }
                      });
                      return (NConstraintPosition) new Thunk<>(new Thunk.Evaluable<NConstraintPosition>() {
                        public final NConstraintPosition eval() {
                          final Thunk<NConstraintPosition> innerMatchFail = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                            public final NConstraintPosition eval() {
                              return (NConstraintPosition) matchFail.eval();
                            }
                          });
                          return (NConstraintPosition) new Thunk<>(new Thunk.Evaluable<NConstraintPosition>() {
                            public final NConstraintPosition eval() {
                              new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                public final NConstraintPosition eval() {
                                  return (NConstraintPosition) innerMatchFail.eval();
                                }
                              });
                              return (NConstraintPosition) new Thunk<>(new Thunk.Evaluable<NConstraintPosition>() {
                                public final NConstraintPosition eval() {
                                  // clsPos simply re-reads clsName. It stays lazy, so the class
                                  // name is read only when the position is used.
                                  final Thunk<StringCatter> clsPos = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                    public final StringCatter eval() {
                                      return (StringCatter) clsName.eval();
                                    }
                                  });
                                  // The resulting position carries the class name and this
                                  // production's boundVars local, passed unforced.
                                  return new PclassMemberPos(false, clsPos, context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem));
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      }).eval();
                      
                    }
                    // Stop condition for the walk. Once a node that is not an instContext has no
                    // forward, the match fails with the error above.
                    if(!scrutineeIter.getNode().hasForward()) return (NConstraintPosition) matchFail.eval();
                    scrutineeIter = scrutineeIter.forward();
                  }}
                })).eval(context, ((NContext)matchExpr.eval()).decorate(context, ((Lazy[])(null)), ((Lazy[][])(null)), ((Lazy[])(null))));
              }
            }).eval();
          }
        }).eval();
      }
    };
    // The constraint list is checked in constraintEnv, inherited from the parent, rather than in
    // the ordinary env the type expression receives.
    PdefaultConstraintClassBodyItem.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };
    // The type expression gets the parent's ordinary env, unchanged.
    PdefaultConstraintClassBodyItem.childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };
    // Marks the expression as a root expression.
    PdefaultConstraintClassBodyItem.childInheritedAttributes[6][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Boolean) true;
      }
    };
    // The expression starts with an empty list of origin rules.
    PdefaultConstraintClassBodyItem.childInheritedAttributes[6][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // myFlow searches the environment tree for grammarName among compiledGrammars, takes the head
    // of the result as a decorated root spec, and reads its grammarFlowTypes.
    PdefaultConstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_ClassDcl_sv_171_2_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @SuppressWarnings("unchecked")
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem));
          }
        })))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
      }
    };
    // myProds repeats the same search and head selection as myFlow, but reads productionFlowGraphs
    // instead.
    PdefaultConstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_ClassDcl_sv_172_2_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @SuppressWarnings("unchecked")
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem));
          }
        })))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
      }
    };
    // myFlowGraph builds an anonymous flow graph from the expression's flowDefs, the inherited
    // env, myProds and myFlow. Only the frame equation below uses it.
    PdefaultConstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_ClassDcl_sv_174_2_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_ClassDcl_sv_172_2_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_ClassDcl_sv_171_2_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem));
      }
    };
    // The expression's frame is a global expression context. It carries fName; foldContexts
    // applied to the parent's frameContexts followed by cl's contexts; the type's typerep; the
    // undecorated myFlowGraph; and grammarName.
    PdefaultConstraintClassBodyItem.childInheritedAttributes[6][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @SuppressWarnings("unchecked")
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PglobalExprContext(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NodeFactory) Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The parent's frame contexts come first and this item's own constraints are
                // appended after them, before foldContexts combines the list.
                return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
              }
            })}, null);
          }
        }), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_ClassDcl_sv_174_2_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem));
      }
    };
    // The expression's env opens a new scope holding the constraint list's defs over the parent
    // env, then layers cl's occursDefs on top with occursEnv. Names and occurrences introduced by
    // the constraints are therefore visible inside the expression.
    PdefaultConstraintClassBodyItem.childInheritedAttributes[6][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PoccursEnv.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PnewScopeEnv.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem));
          }
        }));
      }
    };
    // Creates the defs collection in this slot only if none is there yet; an existing collection
    // is reused.
    if(PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    ((CollectionAttribute)(PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem])).setBase(new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PclassMemberDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The location is read from the term that was decorated to produce this context.
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        }), ConsCell.nil);
      }
    });
    // Creates the errors collection only if the slot is empty, mirroring the defs handling.
    if(PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    ((CollectionAttribute)(PdefaultConstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem])).addPiece(new Lazy() {
      @SuppressWarnings("unchecked")
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetValueDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem));
              }
            })}, null);
          }
        }), (Integer) 1}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The error points at the id child's location rather than the whole item's
                // location.
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Value '"), new Thunk<>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), new StringCatter("' is already bound.")}, null);
                  }
                })}, null);
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
  }
  /**
   * Runtime type information for this production. It lets generic code reify the node from an AST,
   * build it from arrays, and query its signature and child tables.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> {
    /**
     * Validates before building. The result type must unify with ClassBodyItem, there must be
     * exactly eight child ASTs, and the annotation names must equal exactly
     * ["silver:core:location"]. The children are then reified in index order, each against its
     * declared type, and the location annotation is reified last.
     */
    @Override public PdefaultConstraintClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
      // Unification may bind type variables in resultType. If it fails, the error reports both the
      // requested and the found type.
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defaultConstraintClassBodyItem AST.");
      // Rejects any other child count. For example, seven child ASTs give "expected 8 child(ren),
      // but got 7."
      if(childASTs.length != 8) throw new SilverError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem expected " + 8 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both order and length, so extra or missing annotations are rejected
      // as well as misnamed ones.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object id;
      Object colonColon = null;
      try {
        // A failure while reifying a child is wrapped in ChildReifyTraceException, which carries
        // the child's name, the total of 8 and the child's index (0 here).
        id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
        colonColon = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "id", 8, 0, e);
      }
      Object cl;
      Object ctxArrow = null;
      try {
        colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
        cl = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_6", 8, 1, e);
      }
      Object ty;
      Object equal = null;
      try {
        cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
        ctxArrow = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "cl", 8, 2, e);
      }
      Object e;
      Object semi = null;
      try {
        ctxArrow = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[3]);
        ty = null;
      } catch(final SilverException e2) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_4", 8, 3, e2);
      }
      Object location;
      try {
        ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
        equal = null;
      } catch(final SilverException e3) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "ty", 8, 4, e3);
      }
      try {
        equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[5]);
        e = null;
      } catch(final SilverException e4) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_2", 8, 5, e4);
      }
      try {
        e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
        semi = null;
      } catch(final SilverException e4) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "e", 8, 6, e4);
      }
      try {
        semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
        location = null;
      } catch(final SilverException e4) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_0", 8, 7, e4);
      }
      try {
        // annotationASTs[0] is the location, because the check above has already fixed the names
        // to exactly that one entry.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e5) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "silver:core:location", e5);
      }
      // Builds through the nine-argument constructor, so the new node's origin is null.
      return new PdefaultConstraintClassBodyItem(id, colonColon, cl, ctxArrow, ty, equal, e, semi, location);
    }
    /**
     * Reads the eight children in index order, then resets the counter to read annos[0] as
     * location. The array lengths are not checked, so short arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override public PdefaultConstraintClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object id = children[counter++];
      final Object colonColon = children[counter++];
      final Object cl = children[counter++];
      final Object ctxArrow = children[counter++];
      final Object ty = children[counter++];
      final Object equal = children[counter++];
      final Object e = children[counter++];
      final Object semi = children[counter++];
      counter = 0;
      final Object location = annos[counter++];
      return new PdefaultConstraintClassBodyItem(id, colonColon, cl, ctxArrow, ty, equal, e, semi, location);
    }
    @Override public String getName() {
      return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
    }
    @Override public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
      return NClassBodyItem.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      // Human-readable signature that lists the children in the same order as the index constants.
      return "top::ClassBodyItem ::= id::Name '::' cl::ConstraintList '=>' ty::TypeExpr '=' e::Expr ';' ";
    }
    /**
     * Matches getNumberOfChildren and the child count reify requires.
     */
    @Override public int getChildCount() {
      return 8;
    }
    /**
     * Location is the single annotation.
     */
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PdefaultConstraintClassBodyItem.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return PdefaultConstraintClassBodyItem.childTypes;
    }
    /**
     * Exposes the same shared table that instances use, so edits through this accessor affect
     * every node of this production.
     */
    @Override public Lazy[][] getChildInheritedAttributes() {
      return PdefaultConstraintClassBodyItem.childInheritedAttributes;
    }
  }
  @Override public RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> getProdleton() {
    return PdefaultConstraintClassBodyItem.prodleton;
  }
  /**
   * Single shared Prodleton returned by getProdleton for every instance.
   */
  public final static RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> prodleton = new PdefaultConstraintClassBodyItem.Prodleton();
  // Provide this production's type signature
  public final static NodeFactory<NClassBodyItem> factory = new Factory();
  /**
   * Builds nodes from positional args 0–7 in child order, with namedArgs[0] as the location. The
   * origin context passed in is not forwarded to the node.
   */
  public static final class Factory extends NodeFactory<NClassBodyItem> {
    @Override
    public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
      return new PdefaultConstraintClassBodyItem(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], namedArgs[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type: eight positional arguments from Name through Semi_t, with one named
      // argument "location" of type Location, yielding ClassBodyItem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
    }
    @Override
    public final String toString() {
      // Prints the production's full name, the same string getName returns.
      return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
    }
  }
}
