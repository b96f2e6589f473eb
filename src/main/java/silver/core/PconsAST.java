/*
 * Models the cons production of the ASTs nonterminal, whose head child is an AST and whose tail
 * child is an ASTs, and supplies the runtime hooks the attribute-evaluation framework calls on it.
 * Children are held lazily and demanded on first typed access. Undecorating, duplicating and
 * changing the origin each build a fresh PconsAST instead of altering this one. The nested
 * Prodleton turns a reflected AST back into this production after checking its type, arity and
 * annotations, while Factory builds it from positional children with a construction origin taken
 * from the caller's context. The production never forwards, and its static tables are shared
 * across instances.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PconsAST extends NASTs {
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Holds one type name per child position, in the same order as i_h and i_t;
   * Prodleton.getChildTypes returns this same array.
   */
  public static final String[] childTypes = new String[] {"silver:core:AST", "silver:core:ASTs"};

  public static final int num_local_attrs = Init.count_local__ON__silver_core_consAST;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These two tables are sized by the NASTs attribute counts because this production builds that
   * nonterminal.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTs.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  static {
    // Each child's rows are sized by that child's own nonterminal: the head uses the NAST counts
    // and the tail the NASTs counts, so the two rows may differ in length.
    childInheritedAttributes[0] = new Lazy[NAST.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NAST.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NAST.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NASTs.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NASTs.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NASTs.num_syn_attrs];
  }
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Holds the raw child as passed or, once getChild_h has run, its demanded value.
   */
  private Object child_h;
  private Object child_t;

  /**
   * This is the primary constructor. The other three pass null for a missing origin and false for
   * a missing isUniqueInvocation; for example, PconsAST(h, t) becomes this(null, false, h, t).
   */
  public PconsAST(final NOriginInfo origin, final  boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    super(origin, isUniqueInvocation);
    this.child_h = c_h;
    this.child_t = c_t;

  }
  public PconsAST (final NOriginInfo origin, final Object c_h, final Object c_t) {
    this(origin, false, c_h, c_t);
  }
  public PconsAST (final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    this(null, isUniqueInvocation, c_h, c_t);
  }
  public PconsAST (final Object c_h, final Object c_t) {
    this(null, c_h, c_t);
  }

  /**
   * Demands the head, casts it to NAST and caches it in the field; a head that is not a NAST fails
   * here with ClassCastException.
   */
  public final NAST getChild_h() {
    final NAST result = (NAST) Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }

  /**
   * Caches the tail the same way as getChild_h, casting to NASTs instead.
   */
  public final NASTs getChild_t() {
    final NASTs result = (NASTs) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_h: return this.getChild_h();
      case i_t: return this.getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_h: return this.child_h;
      case i_t: return this.child_t;
      default: return null;
    }
  }

  /**
   * The switch has only a default branch, so no child has a declaration site and every index gives
   * null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {

      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * The index is an attribute number of NASTs; this class allocates the table but assigns none of
   * its slots.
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
   * Keeps this node's origin and takes each child's undecorated form lazily from the decorated
   * context, so neither child is forced here.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PconsAST(
      this.origin
      , context.childUndecoratedLazy(i_h)
      , context.childUndecoratedLazy(i_t)
      
    );
  }
  /**
   * Returning false tells callers not to call evalForward, which throws if it is reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:consAST erroneously claimed to forward");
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

  /**
   * The body is empty, so no attribute equations for this production are installed here.
   */
  static void initProductionAttributeDefinitions() {
    
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PconsAST.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:core:consAST";
  }

  /**
   * With a redex, the copy's origin records both this node and the redex; without one, it records
   * only this node. Both children are demanded and then duplicated with a null redex, so only the
   * top copy records the redex.
   */
  @Override
  public NASTs duplicate (Node redex, ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, Boolean.valueOf(true));
    } else {
      oi = new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, Boolean.valueOf(true));
    }
    return new PconsAST (oi, this.getChild_h().duplicate(null, notes), this.getChild_t().duplicate(null, notes));
  }

  /**
   * Copies the raw child fields without demanding them, so a child that is still lazy stays lazy
   * in the new node.
   */
  @Override
  public NASTs updateOriginInfo (NOriginInfo oi) {
    return new PconsAST (oi, child_h, child_t);
  }

  /**
   * Checks each demanded child against its declared nonterminal before returning ASTs. A failed
   * unification raises SilverInternalError, and a SilverException thrown during a check is
   * rethrown as a TraceException that names the child.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:AST"), Reflection.getType(this.getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:core:consAST'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:ASTs"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:core:consAST'", e);
    }
    return new BaseTypeRep("silver:core:ASTs");

  }

  /**
   * One shared instance is returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PconsAST> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PconsAST> getProdleton() {
    return prodleton;
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PconsAST> {
    public Prodleton() {
      super();
    }
    /**
     * Validates in this order: the result type must unify with ASTs, there must be exactly two
     * child ASTs, and there must be no annotation names; only then is each child reified against
     * its declared type. For example, three childASTs fail with "expected 2 child(ren), but got
     * 3." before any child is reified.
     */
    public PconsAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);

      final TypeRep givenType = new BaseTypeRep("silver:core:ASTs");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:consAST AST.");
      }

      if (childASTs.length != 2) {
        throw new SilverError("Production silver:core:consAST expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any supplied annotation name triggers this error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:consAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_h = null;
      try {
        c_h = Reflection.reify(rules, (TypeRep) new BaseTypeRep("silver:core:AST"),childASTs[0]);
      } catch (SilverException e) {
        // Wraps the failure with the production name, child name, child count and index 0, so the
        // trace points at the head.
        throw new ChildReifyTraceException("silver:core:consAST", "h", 2, 0, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, (TypeRep) new BaseTypeRep("silver:core:ASTs"),childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:consAST", "t", 2, 1, e);
      }
      // The rebuilt node's origin records the original AST and the rules used, marked as coming
      // from reification.
      return new PconsAST(
        new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, Boolean.valueOf(true))
        , c_h
        , c_t
        
      );
    }

    /**
     * Reads children strictly by position, head first and then tail. The annos array is ignored,
     * and the node gets a null origin with isUniqueInvocation false.
     */
    public PconsAST constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      return new PconsAST(c_h, c_t);
    }
    public String getName() {
      return "silver:core:consAST";
    }
    public RTTIManager.Nonterminalton<NASTs> getNonterminalton() {
      return NASTs.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ASTs ::= h::AST t::ASTs ";
    }
    public int getChildCount(){ return 2;}
    public int getAnnoCount(){ return 0;}
    public String[] getOccursInh() {
      return PconsAST.occurs_inh;
    }
    public String[] getChildTypes() {
      return PconsAST.childTypes;
    }
  
    public Lazy[][] getChildInheritedAttributes() {
      return PconsAST.childInheritedAttributes;
    }
  }
  public static final NodeFactory<NASTs> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTs> {
    public final NASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from the caller's context, called with true; the annotations are ignored
      // because this production declares none.
      return new PconsAST(originCtx.makeNewConstructionOrigin(true), children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Builds the curried function type (AST, ASTs) -> ASTs. It has no type variables because
      // every position is a fixed nonterminal.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String []{}), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:ASTs"));
    }

    public final String toString() {
      return "silver:core:consAST";
    }

  }
}
