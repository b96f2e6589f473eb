/*
 * Represents a node of the RandomGen nonterminal for the production named
 * silver:core:randomRangeInteger, which holds two Integer children. Each child is kept unevaluated
 * until it is first demanded, and the evaluated value then replaces it in place. The static arrays
 * are attribute tables that every instance shares, and the instance getters only index into them
 * by key. The nested Prodleton rebuilds an instance from an AST after checking the result type,
 * the child count and the annotations, while Factory builds one from a positional child array.
 * Both pass the children in the order _G_1 then _G_0, and the production never forwards.
 */
package silver.core;

public final class PrandomRangeInteger extends NRandomGen {
  /**
   * Child indices put _G_1 at slot 0 and _G_0 at slot 1, so positional arrays given to Factory and
   * constructDirect must follow that order despite the names.
   */
  public static final int i__G_1 = 0;
  public static final int i__G_0 = 1;
  /**
   * There is one entry per child, and both are null, so no type name is recorded for either
   * Integer child.
   */
  public static final String[] childTypes = {null, null};
  /**
   * The local attribute count comes from Init, and every local-indexed array below is sized by it,
   * so keys passed to the local getters must lie between 0 and num_local_attrs minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_randomRangeInteger;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRandomGen.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRandomGen.num_syn_attrs];
  /**
   * Both per-child inherited attribute tables are null, so getChildInheritedAttributes(0) and
   * getChildInheritedAttributes(1) return null, and any other key throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = {null, null};
  public static final common.Lazy[][][] childTransInheritedAttributes = {null, null};
  public static final common.Lazy[][] childTransDecSites = {null, null};
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * The value -1 for each child marks that neither child's inherited attributes have a context
   * type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the unevaluated value or, once getChild__G_1 has run, the evaluated Integer that
   * replaced it.
   */
  private Object childG1;
  private Object childG0;
  /**
   * The origin is accepted but not stored; only isUniqueInvocation reaches the superclass.
   */
  public PrandomRangeInteger(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childG1, final Object childG0) {
    super(isUniqueInvocation);
    this.childG1 = childG1;
    this.childG0 = childG0;
  }
  public PrandomRangeInteger(final NOriginInfo origin, final Object childG1, final Object childG0) {
    this(origin, false, childG1, childG0);
  }
  public PrandomRangeInteger(final boolean isUniqueInvocation, final Object childG1, final Object childG0) {
    this(null, isUniqueInvocation, childG1, childG0);
  }
  /**
   * This shortest form is used by reify, constructDirect and Factory. Through the chain of
   * overloads it ends with a null origin and isUniqueInvocation set to false.
   */
  public PrandomRangeInteger(final Object childG1, final Object childG0) {
    this(null, childG1, childG0);
  }
  public final Integer getChild__G_1() {
    // demand forces the stored value, and writing the result back lets later calls skip the
    // forcing. A value that is not an Integer fails the cast with a ClassCastException.
    final Integer result = (Integer)common.Util.demand(childG1);
    childG1 = result;
    return result;
  }
  public final Integer getChild__G_0() {
    final Integer result = (Integer)common.Util.demand(childG0);
    childG0 = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i__G_1: return getChild__G_1();
      case i__G_0: return getChild__G_0();
      // Any index other than 0 or 1 yields null rather than an exception.
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored object without forcing it, which is the lazy value before the first
      // getChild call and the Integer after it.
      case i__G_1: return childG1;
      case i__G_0: return childG0;
      default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index gives null.
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Indexes the shared table directly, so an index outside 0 to num_syn_attrs minus one throws
    // ArrayIndexOutOfBoundsException.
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
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Undecorating yields this same node, because it keeps no state that depends on decoration.
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // This is reachable only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:core:randomRangeInteger erroneously claimed to forward");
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
    return "silver:core:randomRangeInteger";
  }
  @Override
  public final common.TypeRep getType() {
    try {
      // Forces the _G_1 child and checks that its runtime type unifies with Integer. A mismatch
      // raises an internal error, which the catch wraps with the child and production names.
      if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(
        "While constructing type of child " + "'" + "_G_1" + "' " + "of production " + "'" + "silver:core:randomRangeInteger" + "'",
        e);
    }
    try {
      // Repeats the same check for _G_0, so getType forces both children before returning.
      if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(
        "While constructing type of child " + "'" + "_G_0" + "' " + "of production " + "'" + "silver:core:randomRangeInteger" + "'",
        e);
    }
    // Once both checks pass, the node's type is RandomGen applied to Integer, whatever the child
    // values are.
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer"));
  }
  static void initProductionAttributeDefinitions() {
  }

  public static final common.RTTIManager.Prodleton<PrandomRangeInteger> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PrandomRangeInteger> {
    @Override
    public PrandomRangeInteger reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The names and AST arrays must pair up one to one, and this check runs only with assertions
      // enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer"));
      // If the caller's expected type does not unify with RandomGen<Integer>, reification stops
      // with a SilverError that shows both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError(
            "reify is constructing " + resultType.toString() + ", " +
            "but found " + givenType.toString() + " " +
            "production " + "silver:core:randomRangeInteger AST.");
      }
      // Exactly two child ASTs are required; for example, three gives the message "expected 2
      // child(ren), but got 3."
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError(
            "Production " + "silver:core:randomRangeInteger " +
            "expected 2 child(ren), " +
            "but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // The production declares no annotations, so any non-empty annotationNames array fails this
      // equality check.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError(
            "Production " + "silver:core:randomRangeInteger " +
            "expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), " +
            "but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object childG1 = null;
      Object childG0 = null;
      // Each child is reified as an Integer on its own. A failure is rethrown with the child name,
      // the total count 2 and the child's index, so the error points at the failing position.
      try {
        childG1 = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[i__G_1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:randomRangeInteger", "_G_1", 2, i__G_1, e);
      }
      try {
        childG0 = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[i__G_0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:randomRangeInteger", "_G_0", 2, i__G_0, e);
      }
      return new PrandomRangeInteger(
        childG1,
        childG0);
    }
    @Override
    @SuppressWarnings("unchecked")
    public PrandomRangeInteger constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are read by position with _G_1 first, and annos is not read because the
      // production has no annotations.
      final Object childG1 = children[counter]; counter++;
      final Object childG0 = children[counter]; counter++;
      counter = 0;
      return new PrandomRangeInteger(
        childG1,
        childG0);
    }
    @Override
    public String getName() {
      return "silver:core:randomRangeInteger";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
      return NRandomGen.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Gives the text form of the signature: a RandomGen<Integer> built from two Integers.
      return
        "top::RandomGen<Integer> " +
        "::= " +
        "Integer " +
        "Integer " +
        "";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 0;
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
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PrandomRangeInteger> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NRandomGen> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NRandomGen> {
    public Factory() { super(); }
    @Override
    public final NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotationValues) {
      // children[0] maps to _G_1 and children[1] maps to _G_0, while originCtx and
      // annotationValues are not read.
      return new PrandomRangeInteger(
        children[i__G_1],
        children[i__G_0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a two-argument function from Integer and Integer to RandomGen<Integer>, built by
      // applying a two-slot function type to each argument type in turn.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Integer")));
    }

    @Override
    public final String toString() {
      return "silver:core:randomRangeInteger";
    }
  }
}
