/*
 * Represents the expression `traverse n(es, anns)` as a node with seven children and one location
 * annotation. The children are the keyword, the name n, the parenthesis and comma tokens, the
 * positional arguments es and the annotation arguments anns. Static attribute tables are filled by
 * initProductionAttributeDefinitions and shared by every instance, and the per-node accessors just
 * index into them. During decoration the children get environment and type-checking attributes
 * from the parent, and locals derive the arity and annotation names of the production that n
 * names. evalForward then replaces the node with either an error expression or the translation of
 * a traversal term built from those locals, while Prodleton and Factory rebuild nodes from ASTs or
 * argument arrays.
 */
package silver.compiler.extension.rewriting;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Prepeat;
import silver.langutil.Perr;
import silver.reflect.util.Preflect;
import silver.rewrite.Ptraversal;
import silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0;

/**
 * hasForward returns true, so every instance is paired with the Expr built in evalForward. The
 * inherited attributes given to that forward come from forwardInheritedAttributes.
 */
public final class PtraverseProdExprAnno extends silver.compiler.definition.core.NExpr
 {
    /**
     * Child positions follow source order: 0 keyword, 1 n, 2 left paren, 3 es, 4 comma, 5 anns, 6
     * right paren. getChild, getChildLazy, the static tables, reify and both construct paths all
     * rely on this numbering.
     */
    public static final int i__G_6 = 0;
  public static final int i_n = 1;
  public static final int i__G_4 = 2;
  public static final int i_es = 3;
  public static final int i__G_2 = 4;
  public static final int i_anns = 5;
  public static final int i__G_0 = 6;
  /**
   * A type name appears only at the nonterminal positions 1, 3 and 5; the token positions hold
   * null.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:QName",null,"silver:compiler:definition:core:AppExprs",null,"silver:compiler:definition:core:AnnoAppExprs",null};
  
  /**
   * Local attribute slots are addressed by keys defined in Init, and every local table below is
   * sized with this count. A key outside it fails on array access.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared equation tables indexed by the attribute's number on Expr. forwardInheritedAttributes
   * holds what the forward inherits from this node, and synthesizedAttributes holds this
   * production's own synthesized equations.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * The outer index is the child position, so these tables have seven rows. The static block below
   * allocates inner arrays only for rows 1, 3 and 5.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the nonterminal children get per-attribute arrays, each sized by that child's own
    // attribute counts. The token rows 0, 2, 4 and 6 stay null, so equations can only be stored at
    // indices 1, 3 and 5.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NAppExprs.num_inh_attrs];
    childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NAppExprs.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[silver.compiler.definition.core.NAppExprs.num_syn_attrs];
    childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_inh_attrs];
    childTransInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_syn_attrs][];
    childTransDecSites[5] = new common.Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_syn_attrs];
  }
  /**
   * Each child field first holds whatever the constructor received, which may still be
   * unevaluated. The typed getters overwrite it with the demanded value.
   */
  private Object child_traverse;
  private Object child_n;
  private Object child_lparen;
  private Object child_es;
  private Object child_comma;
  private Object child_anns;
  private Object child_rparen;
/**
 * The seven children are stored as given, without evaluation, and isUniqueInvocation and location
 * go to the Expr superclass.
 */
public PtraverseProdExprAnno(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_es, final Object c_comma, final Object c_anns, final Object c_rparen, final Object location) {
    super(isUniqueInvocation, location);
child_traverse = c_traverse;
child_n = c_n;
child_lparen = c_lparen;
child_es = c_es;
child_comma = c_comma;
child_anns = c_anns;
child_rparen = c_rparen;

}
/**
 * The shorter constructors fill in defaults, origin null and isUniqueInvocation false, and chain
 * down to the primary constructor.
 */
public PtraverseProdExprAnno(final NOriginInfo origin, final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_es, final Object c_comma, final Object c_anns, final Object c_rparen, final Object location) {
    this(origin, false, c_traverse, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, location);
  }
  public PtraverseProdExprAnno(final boolean isUniqueInvocation, final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_es, final Object c_comma, final Object c_anns, final Object c_rparen, final Object location) {
    this(null, isUniqueInvocation, c_traverse, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, location);
  }
  public PtraverseProdExprAnno(final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_es, final Object c_comma, final Object c_anns, final Object c_rparen, final Object location) {
    this(null, c_traverse, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, location);
  }
/**
 * Demands the keyword child and caches it by writing the result back into child_traverse, so later
 * calls skip evaluation. If the value is not a TTraverse_t, the cast throws ClassCastException.
 * The other typed getters follow the same pattern for their child.
 */
public final TTraverse_t getChild__G_6() {
    final TTraverse_t result = ((TTraverse_t) common.Util.demand(child_traverse));
    child_traverse = result;
    return result;
  }
  public final silver.compiler.definition.core.NQName getChild_n() {
    final silver.compiler.definition.core.NQName result = ((silver.compiler.definition.core.NQName) common.Util.demand(child_n));
    child_n = result;
    return result;
  }
  public final TLParen_t getChild__G_4() {
    final TLParen_t result = ((TLParen_t) common.Util.demand(child_lparen));
    child_lparen = result;
    return result;
  }
  public final silver.compiler.definition.core.NAppExprs getChild_es() {
    final silver.compiler.definition.core.NAppExprs result = ((silver.compiler.definition.core.NAppExprs) common.Util.demand(child_es));
    child_es = result;
    return result;
  }
  public final TComma_t getChild__G_2() {
    final TComma_t result = ((TComma_t) common.Util.demand(child_comma));
    child_comma = result;
    return result;
  }
  public final silver.compiler.definition.core.NAnnoAppExprs getChild_anns() {
    final silver.compiler.definition.core.NAnnoAppExprs result = ((silver.compiler.definition.core.NAnnoAppExprs) common.Util.demand(child_anns));
    child_anns = result;
    return result;
  }
  public final TRParen_t getChild__G_0() {
    final TRParen_t result = ((TRParen_t) common.Util.demand(child_rparen));
    child_rparen = result;
    return result;
  }
/**
 * getChild forces the child through its typed getter, while getChildLazy returns the stored object
 * unevaluated. Both return null for any index outside 0 to 6.
 */
@Override
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_6();
      case 1: return getChild_n();
      case 2: return getChild__G_4();
      case 3: return getChild_es();
      case 4: return getChild__G_2();
      case 5: return getChild_anns();
      case 6: return getChild__G_0();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_traverse;
      case 1: return child_n;
      case 2: return child_lparen;
      case 3: return child_es;
      case 4: return child_comma;
      case 5: return child_anns;
      case 6: return child_rparen;
      default: return null;
    }
  }
  /**
   * The switch has only its default case, so every index, valid or not, yields null.
   */
  @Override
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
      
      default: return null;
    }
  }
/**
 * Seven matches the child positions above and getChildCount in the Prodleton.
 */
@Override
  public final int getNumberOfChildren() {
    return 7;
  }
 /**
  * These accessors index straight into the static tables. An index past the table size throws
  * ArrayIndexOutOfBoundsException, and a token row of the child tables gives null.
  */
 @Override
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
/**
 * Builds an undecorated copy: the four token children are reused as stored, n, es and anns are
 * fetched from the decorated context with childUndecoratedLazy, and the location annotation is
 * carried over.
 */
@Override
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PtraverseProdExprAnno(child_traverse, context.childUndecoratedLazy(i_n), child_lparen, context.childUndecoratedLazy(i_es), child_comma, context.childUndecoratedLazy(i_anns), child_rparen, anno_silver_core_location);
  }

  /**
   * Returning true makes evalForward part of decorating every instance of this production.
   */
  @Override
  public final boolean hasForward() {
    return true;
  }
  /**
   * localErrors is checked first, so the fwrd local and its translation are only demanded when
   * that list is empty. On the other branch, the PerrorExpr is built from the same lazy local. The
   * fwrd local is decorated, then undecorated, to give a plain Expr.
   */
  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    // Forward to an error expression when there are local errors, otherwise to the translated traversal
    return !Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.rewriting.Init.silver_compiler_extension_rewriting_Rewriting_sv_61_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno)).booleanValue() ? new silver.compiler.definition.core.PerrorExpr(false, context.localAsIsLazy(silver.compiler.extension.rewriting.Init.silver_compiler_extension_rewriting_Rewriting_sv_61_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno), silver.compiler.extension.rewriting.Init.global_builtin) : (silver.compiler.definition.core.NExpr) context.localDecorated(silver.compiler.extension.rewriting.Init.silver_compiler_extension_rewriting_Rewriting_sv_71_2_fwrd__ON__silver_compiler_extension_rewriting_traverseProdExprAnno).undecorate();
  }

  @Override
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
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
  public final String getName() {
    return "silver:compiler:extension:rewriting:traverseProdExprAnno";
  }

  /**
   * Unifies each child's runtime type with its declared type in position order, 0 through 6. The
   * first failure is raised as SilverInternalError and rethrown as a TraceException naming that
   * child. Every type here is a base type with no variables, so on success the result is simply
   * Expr.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExprs"), Reflection.getType(getChild_es()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), Reflection.getType(getChild_anns()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'anns' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * One shared Prodleton serves all instances, giving reflective access to building this
   * production from an AST and to describing its shape.
   */
  public static final RTTIManager.Prodleton<PtraverseProdExprAnno> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PtraverseProdExprAnno> {
    @Override
    public final PtraverseProdExprAnno reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // reify validates before building. The result type must unify with Expr, there must be
      // exactly seven child ASTs, and the annotation names must equal the one-element array
      // holding silver:core:location. Each failure throws SilverError with a message naming the
      // production.
      assert(annotationNames.length == annotationASTs.length);
      int iaLocation = 0;TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseProdExprAnno AST.");
      }if (childASTs.length != 7) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:traverseProdExprAnno expected 7 child(ren), but got " + childASTs.length + ".");
      }String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:traverseProdExprAnno expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }Object c_traverse = null;try {
      // Children are reified one by one in position order against the type declared for that
      // position. A failure at position k is wrapped in ChildReifyTraceException with the child
      // name, the count 7 and k, so a bad es AST reports position 3.
      c_traverse = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "_G_6", 7, 0, e);
    }Object c_n = null;try {
      c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "n", 7, 1, e);
    }Object c_lparen = null;try {
      c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[2]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "_G_4", 7, 2, e);
    }Object c_es = null;try {
      c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[3]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "es", 7, 3, e);
    }Object c_comma = null;try {
      c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[4]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "_G_2", 7, 4, e);
    }Object c_anns = null;try {
      c_anns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[5]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "anns", 7, 5, e);
    }Object c_rparen = null;try {
      c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[6]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "_G_0", 7, 6, e);
    }
      // Because the name check above accepts only the single name silver:core:location, index 0 of
      // annotationASTs is reified as a Location.
      Object location = null;
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "silver:core:location", e);
      }
      // The finished node uses the no-origin, non-unique constructor, like constructDirect and the
      // Factory.
      return new PtraverseProdExprAnno(c_traverse, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, location);
    }
    /**
     * Children are read in position order 0 to 6, then counter is reset to 0 for the separate
     * annotation array. Nothing checks lengths or types, so a short array throws
     * ArrayIndexOutOfBoundsException, and a wrong type only fails when a typed getter demands it.
     */
    @Override
    public final PtraverseProdExprAnno constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_traverse = children[counter];
      counter++;
      Object c_n = children[counter];
      counter++;
      Object c_lparen = children[counter];
      counter++;
      Object c_es = children[counter];
      counter++;
      Object c_comma = children[counter];
      counter++;
      Object c_anns = children[counter];
      counter++;
      Object c_rparen = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PtraverseProdExprAnno(c_traverse, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, location);
    }
    @Override
    public final String getName() {
      return "silver:compiler:extension:rewriting:traverseProdExprAnno";
    }
    @Override
    public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    /**
     * The unparse mirrors the child order, using the child names n, es and anns that the attribute
     * equations refer to.
     */
    @Override
    public final String getTypeUnparse() {
      return "top::Expr ::= 'traverse' n::QName '(' es::AppExprs ',' anns::AnnoAppExprs ')' ";
    }
    @Override
    public final int getChildCount() {
      return 7;
    }
    /**
     * The one annotation is location, matching expectedAnnotationNames in reify and annos[0] in
     * constructDirect.
     */
    @Override
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override
  public final RTTIManager.Prodleton<PtraverseProdExprAnno> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

  /**
   * Builds nodes from seven children and one annotation, in the same order as constructDirect. The
   * origin context it receives is not passed to the node.
   */
  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
    public Factory() {}
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtraverseProdExprAnno(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    /**
     * Starts from a function type with seven positional parameters and the named parameter
     * location. It is applied in turn to the seven child types, then Location, and finally the
     * result type Expr.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:rewriting:traverseProdExprAnno";
    }
  }
  /**
   * Fills the static tables. Each entry is a Lazy whose eval receives the decorated node as
   * context, so an equation runs only when its attribute is demanded.
   */
  static void initProductionAttributeDefinitions() { { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Concatenates the keyword, the name attribute of n, the unparse of es, a comma and space,
      // the unparse of anns and the closing parenthesis, giving text shaped like traverse
      // foo(<es>, <anns>). n contributes its name, not its unparse.
      return new common.StringCatter(new common.StringCatter("traverse "), new common.StringCatter((common.StringCatter) context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter) context.childDecorated(i_es).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter) context.childDecorated(i_anns).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs), new common.StringCatter(")")))))));}

  }; }{ childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // config is copied unchanged from the parent Expr to n, es and anns. The following equations
      // copy grammarName and env to the same three children, and compiledGrammars, frame, flowEnv
      // and originRules only to es and anns.
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);}

  }; }{ localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_52_2_numChildren__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // numChildren is the arity of the type scheme n resolves to, reached through lookupValue and
      // typeScheme. The scheme is decorated with no inherited attributes before arity is read. A
      // production with three children gives 3.
      return ((common.Decorable) ((common.DecoratedNode) context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType);}

  }; }{ localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_53_2_annotations__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // annotations maps fst over namedTypes, keeping only the names. The thunk fetches the same
      // type scheme as numChildren, takes its typerep and decorates that with no inherited
      // attributes before reading namedTypes.
      return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{Pfst.factory,new common.Thunk(new common.Thunk.Evaluable() {

        @Override
        public final Object eval() {
          return ((common.Decorable) ((common.Decorable) ((common.DecoratedNode) context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);}

      })}, null);}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Each positional argument is typed as the nonterminal silver:rewrite:Strategy. repeat
      // builds numChildren copies of that type, so an arity of 3 gives [Strategy, Strategy,
      // Strategy].
      return Prepeat.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

        @Override
        public final Object eval() {
          return new PnonterminalType(false, new common.StringCatter("silver:rewrite:Strategy"), ConsCell.nil, Boolean.valueOf(false));}

      }), context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_52_2_numChildren__ON__silver_compiler_extension_rewriting_traverseProdExprAnno));}

  }; }{ childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // es and anns both receive the unparse of n as appExprApplied.
      return context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Pairs each annotation name with the Strategy type. invokePartial fixes argument index 1 of
      // pair and leaves the first slot open, and map fills that slot from the annotations local,
      // so names [a, b] become [(a, Strategy), (b, Strategy)].
      return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {

        @Override
        public final Object eval() {
          return Ppair.factory.invokePartial(new int[]{1}, new Object[]{new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              return new PnonterminalType(false, new common.StringCatter("silver:rewrite:Strategy"), ConsCell.nil, Boolean.valueOf(false));}

          })});}

      }), context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_53_2_annotations__ON__silver_compiler_extension_rewriting_traverseProdExprAnno)}, null);}

  }; }{ childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // remainingFuncAnnotations for anns starts as the funcAnnotations that anns inherits, read
      // back through the child.
      return context.childDecorated(i_anns).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);}

  }; }{ localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_61_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // localErrors appends three lists with the List semigroup, in order: the errors of es, the
      // traverseErrors of anns, and at most one extra error about the Strategy import. Each later
      // part is passed unevaluated as a Thunk. evalForward treats any non-empty result as failure.
      return ((common.NodeFactory<Object>) common.Util.<common.NodeFactory<Object>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_es,silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs),new common.Thunk(new common.Thunk.Evaluable() {

        @Override
        public final Object eval() {
          return ((common.NodeFactory<Object>) common.Util.<common.NodeFactory<Object>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_anns,Init.silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs),new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              // Report an error when silver:rewrite:Strategy is not in scope
              return Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  // The lookup uses the env of this Expr itself, which is also the env copied to
                  // all three children above.
                  return PgetTypeDcl.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:rewrite:Strategy"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));}

              })).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  // The single error is built by err and consed onto nil. Its location is read
                  // lazily from the term that was decorated, which is this node's location
                  // annotation.
                  return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {

                    @Override
                    public final Object eval() {
                      return common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}

                  }), new common.StringCatter("Term rewriting requires import of silver:rewrite")); }

              }), ConsCell.nil) : ConsCell.nil;}

          })}, null);}

      })}, null);}

  }; }{ childInheritedAttributes[3][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Type substitutions are threaded left to right: es takes the parent's downSubst, anns takes
      // the upSubst of es, and the forward takes the upSubst of anns. Each step therefore starts
      // from what the previous one inferred.
      return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_es).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);}

  }; }{ forwardInheritedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // The substitution chain continues in the forward rather than ending at this node, so types
      // inferred in es and anns reach the translated expression.
      return context.childDecorated(i_anns).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs);}

  }; }{ childInheritedAttributes[3][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // finalSubst is handed unchanged from the parent to both es and anns.
      return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);}

  }; }{ childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);}

  }; } if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); } ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // freeVars is a collection attribute. The CAfreeVars slot is created only if it is still
      // null, and then this production sets its base to the tree-set union of the freeVars of es
      // and anns. n is not part of the base.
      return ((common.NodeFactory<Object>) common.Util.<common.NodeFactory<Object>>uncheckedCast(new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_es,silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs),context.childDecoratedSynthesizedLazy(i_anns,silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs)}, null);}

  }); { localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_69_2_transform__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // transform builds a traversal term from three parts: the full name that n resolves to, and
      // the traverseTransform results of es and anns.
      return new Ptraversal(false, new common.Thunk(new common.Thunk.Evaluable() {

        @Override
        public final Object eval() {
          // fullName comes from the same lookupValue that numChildren and annotations read, so all
          // three describe one declaration.
          return ((common.DecoratedNode) context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);}

      }), context.childDecoratedSynthesizedLazy(i_es,Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(i_anns,Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs));}

  }; }{ localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_71_2_fwrd__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new common.Lazy() {

    @Override
    public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // fwrd turns the transform term into Expr syntax. new takes an undecorated copy of the
      // decorated transform, reflect turns that into an AST, and translate, called with
      // global_builtin as its first argument, produces the Expr that evalForward uses as the
      // forward.
      return Ptranslate.invoke(new common.OriginContext(context.getNode(), null), Init.global_builtin, new common.Thunk(new common.Thunk.Evaluable() {

        @Override
        public final Object eval() {
          return Preflect.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              // The uncheckedCast only widens the static type of new's result to Object before it
              // is passed to reflect.
              return common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_69_2_transform__ON__silver_compiler_extension_rewriting_traverseProdExprAnno)));}

          }));}

      }));}

  }; } }}
