/*
 * Represents the expression form traverse n(anns), that is a traverse keyword, a qualified name
 * and a parenthesised list of annotation arguments, as an Expr node with five children and one
 * location annotation. Children are held as possibly unevaluated values and forced on first access
 * through the typed getters, which cache the forced result back into the field. Attribute
 * equations live in static arrays shared by every instance and indexed by the child constants.
 * Apart from undecoration, the node's meaning comes from evalForward, which rebuilds it as a
 * traverseProdExprAnno node with an empty positional argument list. Prodleton and Factory let the
 * runtime rebuild the node from an AST or from positional child and annotation arrays.
 */
package silver.compiler.extension.rewriting;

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

import silver.compiler.definition.core.NAnnoAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PtraverseProdAnno extends NExpr {
  /**
   * Child positions in syntax order: 0 is the traverse keyword, 1 is n, 2 is '(', 3 is anns and 4
   * is ')'. These indices key getChild, getChildLazy and the per-child attribute arrays below.
   */
  public static final int i__G_4 = 0;
  public static final int i_n = 1;
  public static final int i__G_2 = 2;
  public static final int i_anns = 3;
  public static final int i__G_0 = 4;
  /**
   * Indexed by the same positions; null marks the terminal children, so only n and anns have a
   * nonterminal type name here.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:QName",null,"silver:compiler:definition:core:AnnoAppExprs",null};

  /**
   * The local attribute count comes from Init, so every local array below has that length and key
   * arguments must lie in 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdAnno;
  public static final String[] occurs_local = new String[num_local_attrs];

  // Attribute values for this node
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Outer length 5 matches getNumberOfChildren; the slots for the three terminal children stay
   * null after the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * -1 in each of the five child slots.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    
    // Only n and anns get inner arrays, sized by their own nonterminal's inherited-attribute
    // count, while the translation-attribute arrays are sized by that nonterminal's
    // synthesized-attribute count.
    childInheritedAttributes[i_n] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_n] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_n] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_anns] = new Lazy[NAnnoAppExprs.num_inh_attrs];
    childTransInheritedAttributes[i_anns] = new Lazy[NAnnoAppExprs.num_syn_attrs][];
    childTransDecSites[i_anns] = new Lazy[NAnnoAppExprs.num_syn_attrs];
    
  }


  /**
   * Each child field starts as whatever the caller passed, possibly a thunk, and is overwritten
   * with the forced value the first time its typed getter runs.
   */
  private Object childTraverse;
  private Object childN;
  private Object childLParen;
  private Object childAnns;
  private Object childRParen;

  /**
   * isUniqueInvocation and the location annotation go to the NExpr superclass; the children are
   * stored without being forced.
   */
  public PtraverseProdAnno(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childTraverse, final Object childN, final Object childLParen, final Object childAnns, final Object childRParen, final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_core_location);

    this.childTraverse = childTraverse;
    this.childN = childN;
    this.childLParen = childLParen;
    this.childAnns = childAnns;
    this.childRParen = childRParen;
  }
  /**
   * The shorter overloads default origin to null and isUniqueInvocation to false, and every one of
   * them ends in the constructor above.
   */
  public PtraverseProdAnno(final NOriginInfo origin, final Object childTraverse, final Object childN, final Object childLParen, final Object childAnns, final Object childRParen, final Object anno_silver_core_location) {
    this(origin, false, childTraverse, childN, childLParen, childAnns, childRParen, anno_silver_core_location);
  }
  public PtraverseProdAnno(final boolean isUniqueInvocation, final Object childTraverse, final Object childN, final Object childLParen, final Object childAnns, final Object childRParen, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, childTraverse, childN, childLParen, childAnns, childRParen, anno_silver_core_location);
  }
  public PtraverseProdAnno(final Object childTraverse, final Object childN, final Object childLParen, final Object childAnns, final Object childRParen, final Object anno_silver_core_location) {
    this(null, childTraverse, childN, childLParen, childAnns, childRParen, anno_silver_core_location);
  }

  @SuppressWarnings("unchecked")
  public final TTraverse_t getChild__G_4() {
    // Util.demand forces a thunk, and storing the result back means later calls skip evaluation;
    // the cast throws ClassCastException if the forced value is not a Traverse_t.
    final TTraverse_t result = (TTraverse_t)Util.demand(childTraverse);
    childTraverse = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final NQName getChild_n() {
    // Same force-and-cache pattern; a child whose getter never runs is never evaluated.
    final NQName result = (NQName)Util.demand(childN);
    childN = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final TLParen_t getChild__G_2() {
    final TLParen_t result = (TLParen_t)Util.demand(childLParen);
    childLParen = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final NAnnoAppExprs getChild_anns() {
    final NAnnoAppExprs result = (NAnnoAppExprs)Util.demand(childAnns);
    childAnns = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t)Util.demand(childRParen);
    childRParen = result;
    return result;
  }

  /**
   * Forces the child at index; an index outside 0 to 4 returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i__G_4: return getChild__G_4();
    case i_n: return getChild_n();
    case i__G_2: return getChild__G_2();
    case i_anns: return getChild_anns();
    case i__G_0: return getChild__G_0();
    default: return null;
    }
  }

  /**
   * Returns the stored field without forcing, so the caller gets a thunk or, once a typed getter
   * has run, the already forced value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i__G_4: return childTraverse;
    case i_n: return childN;
    case i__G_2: return childLParen;
    case i_anns: return childAnns;
    case i__G_0: return childRParen;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * index is an NExpr synthesized-attribute index; the slot is null when no equation was stored
   * for it.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @SuppressWarnings("unchecked")
  public Node evalUndecorate(final DecoratedNode context) {
    // Only n and anns are taken from the context as undecorated lazies, since they are the
    // nonterminal children; the three terminals and the location are reused from this node's own
    // fields.
    return new PtraverseProdAnno(childTraverse, context.childUndecoratedLazy(i_n), childLParen, context.childUndecoratedLazy(i_anns), childRParen, anno_silver_core_location);
  }

  /**
   * Always true, so attributes with no equation here are answered by the node that evalForward
   * builds.
   */
  public boolean hasForward() { return true; }
  /**
   * Each new argument is wrapped in a Thunk, so nothing is built until the forward reads it. n and
   * anns are passed undecorated, the empty argument list takes the location of the '(' token, and
   * the forward's location comes from the term that was decorated, read through
   * getTermThatWasDecorated.
   */
  @SuppressWarnings("unchecked")
  public Node evalForward(final DecoratedNode context) {
    // Forwards to traverseProdExprAnno with an empty positional argument list and a bogus-located comma.
    return new PtraverseProdExprAnno(false, context.childAsIsLazy(i__G_4), Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), context.childAsIsLazy(i__G_2), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PemptyAppExprs(false, ((TLParen_t)context.childAsIs(i__G_2)).location);} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));} }), Thunk.transformUndecorate(context.childDecoratedLazy(i_anns)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();} }));
  }

  /**
   * index is an NExpr inherited-attribute index; the result is the equation that supplies that
   * attribute to the forward, or null if none was stored.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * key indexes localAttributes, so it must be below num_local_attrs.
   */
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
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    // Names in occurs_local are indexed the same way as localAttributes, so index i names the
    // local returned by getLocal(i).
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:rewriting:traverseProdAnno";
  }

  /**
   * Forces all five children and unifies each one's runtime type with its declared type in child
   * order. The first mismatch raises a TraceException naming that child; if all five unify, the
   * result is the Expr base type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_4()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_n()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), Reflection.getType(getChild_anns()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'anns' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Empty body, so nothing is added to the static equation arrays here.
   */
  static void initProductionAttributeDefinitions() {
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PtraverseProdAnno> {
    /**
     * Rebuilds the node from a reflected AST. The checks run in order: the result type must unify
     * with Expr, there must be exactly 5 child ASTs, and the annotation names must be exactly the
     * single location name. Each failed check throws SilverError before any child is reified.
     */
    @SuppressWarnings("unchecked") public PtraverseProdAnno reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString () + " production silver:compiler:extension:rewriting:traverseProdAnno AST.");
        
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdAnno expected 5 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so a missing, extra or differently named
      // annotation all fail here; namesToString prints "no" or "none" when its list is empty.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdAnno expected " +
            Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Each try block reifies one child and also sets the next child's variable to null, so every
      // variable is definitely assigned when the constructor runs. A failure is wrapped with the
      // child's name, the child count 5 and its index.
      Object cTraverse = null;
      Object cN;try {
      cTraverse = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
      cN = null;} catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "_G_4", 5, 0, e);}
      Object cLParen;try {
      cN = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      cLParen = null;} catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "n", 5, 1, e);}
      Object cAnns;try {
      cLParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[2]);
      cAnns = null;} catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "_G_2", 5, 2, e);}
      Object cRParen;try {
      cAnns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[3]);
      cRParen = null;} catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "anns", 5, 3, e);}
      Object location;try {
      cRParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[4]);
      location = null;} catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "_G_0", 5, 4, e);}
      
      try {
      // Index 0 matches the name check above, which already required exactly one annotation name.
      location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);} catch (final SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "silver:core:location", e);}
      return new PtraverseProdAnno(cTraverse, cN, cLParen, cAnns, cRParen, location);
    }
    /**
     * Reads children strictly by position 0 to 4, then resets counter so annotations are read from
     * their own position 0. Arrays shorter than that throw ArrayIndexOutOfBoundsException, and any
     * extra entries are ignored.
     */
    public PtraverseProdAnno constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object traverse = children[counter];
      counter++;
      final Object n = children[counter];
      counter++;
      final Object lParen = children[counter];
      counter++;
      final Object anns = children[counter];
      counter++;
      final Object rParen = children[counter];
      counter++;
      
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PtraverseProdAnno(traverse, n, lParen, anns, rParen, location);
    }
    public String getName() {
      return "silver:compiler:extension:rewriting:traverseProdAnno";
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text listing the five children in order, two of them named and three as quoted
      // tokens.
      return "top::Expr ::= 'traverse' n::QName '(' anns::AnnoAppExprs ')' ";
    }
    public int getChildCount() {
      return 5;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PtraverseProdAnno.occurs_inh;
    }
    public String[] getChildTypes() {
      return PtraverseProdAnno.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PtraverseProdAnno.childInheritedAttributes;
    }
  }
  /**
   * One shared Prodleton, returned by getProdleton on every node.
   */
  public static final RTTIManager.Prodleton<PtraverseProdAnno> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PtraverseProdAnno> getProdleton() {
    return prodleton;
  }
  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * originCtx is not used; children map by position to the five constructor slots, and
     * annotations[0] becomes the location.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtraverseProdAnno(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type: a five-child function with one named annotation, applied in turn to
      // Traverse_t, QName, LParen_t, AnnoAppExprs, RParen_t and Location, with Expr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:extension:rewriting:traverseProdAnno";
    }
  }
  /**
   * One shared factory; invoke builds a new node on every call.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
}
