/*
 * Represents a single AST node that wraps one Integer child, together with the class-wide
 * attribute tables the node reads from. Each instance keeps only its origin info and the child,
 * which may still be lazy; the tables are static and indexed by attribute or child number. Getting
 * the child forces it and stores the result, so the type check and the accessors see the same
 * value after the first call. The node never forwards, and undecorating it returns the node
 * itself. Prodleton rebuilds the node from a generic AST through reification or from a plain child
 * array, and Factory builds it from an origin context.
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

// Some information is stored in static arrays, such that it can only be
// stored once for the class, not once per-instance (flyweight pattern).
// Instances then refer back to this.
public final class PintegerAST extends NAST {

  /**
   * Index of child i; getChild, getChildLazy and the child tables all use 0 for it.
   */
  public static final int i_i = 0;

  /**
   * One entry per child, matching getChildCount; the entry for the Integer child is null.
   */
  public static final String[] childTypes = { null };

  /**
   * Local-attribute count from Init; it sizes every local table below, so all of them have the
   * same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_integerAST;

  // Attribute name table by index
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the inherited-attribute count from NAST and read by getForwardInheritedAttributes,
   * even though this production never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  // Attribute evaluation functions by index
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Outer length 1 gives one slot per child; inner arrays start as null until they are filled in
   * elsewhere.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Per-local flag read by getLocalIsForward; Java leaves every entry false unless some other code
   * sets it.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child, holding -1 for the only child.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the value as passed in, possibly unevaluated, or the Integer that getChild_i
   * cached after forcing it.
   */
  private Object child_i;

  /**
   * Main constructor; the other three chain into it with a null origin, a false uniqueness flag,
   * or both.
   */
  public PintegerAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_i) {
    super(origin, isUniqueInvocation);
    this.child_i = c_i;
  }

  public PintegerAST(final NOriginInfo origin, final Object c_i) {
    this(origin, false, c_i);
  }

  public PintegerAST(final boolean isUniqueInvocation, final Object c_i) {
    this(null, isUniqueInvocation, c_i);
  }

  public PintegerAST(final Object c_i) {
    this(null, c_i);
  }

  // Child access
  public final Integer getChild_i() {
    // Forces the child if it is still lazy; a non-Integer value fails here with a
    // ClassCastException.
    final Integer result = (Integer) Util.demand(child_i);
    // Caches the forced value so later calls skip evaluation, and getChildLazy then returns the
    // plain Integer.
    child_i = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_i();
    }
    // Any index other than 0 gives null rather than an exception.
    return null;
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_i;
    }
    return null;
  }

  /**
   * No case is present, so every index, including 0, gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    }
    return null;
  }

  // Num children
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // No bounds check; an index outside num_syn_attrs throws ArrayIndexOutOfBoundsException, and
    // the same holds for the table getters below.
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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Holds no decoration-specific state, so the undecorated form is this same instance.
    return this;
  }

  // Is there forwarding
  public boolean hasForward() {
    // Because this is false, evalForward is not meant to be called.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward, and it always throws.
    throw new SilverInternalError("Production silver:core:integerAST erroneously claimed to forward");

  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  // Local attribute access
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

  // Num Local Attributes
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  // Name of local attribute
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:core:integerAST"; }

  // Construction/copying of this production
  public NAST duplicate(final Node redex, final ConsCell notes) {
    // With a redex, the new origin records this node, the notes and the redex; without one, it
    // records only this node and the notes. Both use the set-at-new origin kind.
    final NOriginInfo oi = (redex != null) ?
        new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes,
            true) :
          new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
        // Passes child_i as it is, so the copy shares any unforced thunk and still evaluates it at
        // most once per instance.
        return new PintegerAST(oi, child_i);
  }

  @Override
  public NAST updateOriginInfo(final NOriginInfo oi) {
    // Only the origin changes; the child is shared as in duplicate.
    return new PintegerAST(oi, child_i);
  }

  // Type
  @Override
  public final TypeRep getType() {
    try {
      // Forces the child and checks that its runtime type unifies with Integer; any failure is
      // wrapped with the child and production names before the fixed AST type is returned.
      if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_i()))) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) { throw new TraceException("While constructing type of child 'i' of production 'silver:core:integerAST'", e); }
    return new BaseTypeRep("silver:core:AST");
  }

  static void initProductionAttributeDefinitions() {
  }

  // Prodleton
  public static final RTTIManager.Prodleton<PintegerAST> prodleton = new Prodleton();

  /**
   * Runtime type info for this production, used to rebuild a node from a generic AST or from a raw
   * child array.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PintegerAST> {

    @Override
    public PintegerAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise mismatched lengths pass this
      // point.
      assert (annotationNames.length == annotationASTs.length);
      // Step 1: unify
      final TypeRep givenType = new BaseTypeRep("silver:core:AST");
      // The requested result type must unify with AST; a type variable would be bound here, and a
      // different concrete type fails.
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:integerAST AST."); }
      // Step 2: sanity check
      if (childASTs.length != 1) { throw new SilverError("Production silver:core:integerAST expected 1 child(ren), but got " + childASTs.length + "."); }
      // This production takes no annotations, so any annotation name at all makes the arrays
      // differ and raises an error.
      final String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:core:integerAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      // Step 3: reify children
      Object c_i = null;
      try {
        // Rebuilds the child as an Integer; a failure is rethrown with the production name, child
        // name "i", child count 1 and index 0.
        c_i = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:integerAST", "i", 1, 0, e); }
      // Step 4: construct
      return new PintegerAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_i);
    }

    @Override
    public PintegerAST constructDirect(final Object[] children, final Object[] annos) {
      // Walks the children in declaration order; with one child it reads children[0] only, and
      // counter is reset before the annotations would be read.
      int counter = 0;
      final Object c_i = children[counter];
      counter++;
      counter = 0;
      return new PintegerAST(c_i);
    }

    @Override
    public String getName() { return "silver:core:integerAST"; }

    @Override
    public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }

    /**
     * Signature text for this production: one Integer child named i, producing an AST.
     */
    @Override
    public String getTypeUnparse() { return "top::AST ::= i::Integer "; }

    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

  }

  @Override
  public RTTIManager.Prodleton<PintegerAST> getProdleton() {
    return prodleton;
  }

  // Factory
  public static final NodeFactory<NAST> factory = new Factory();

  public static final class Factory extends NodeFactory<NAST> {

    @Override
    public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the origin from the calling context and takes children[0] unforced; the annotations
      // array is not read.
      return new PintegerAST(originCtx.makeNewConstructionOrigin(true), children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Arity-1 function type whose parameter is Integer and whose result is AST; it matches
      // getTypeUnparse.
      return new AppTypeRep(
          new AppTypeRep(
              new FunctionTypeRep(1, new String[0]),
      new BaseTypeRep("Integer")),
      new BaseTypeRep("silver:core:AST"));
    }

    @Override
    public final String toString() {
      return "silver:core:integerAST";
    }

  }

}
