/*
 * Represents the star kind, written as a single '*' token in kind expressions: a KindExpr node
 * whose only child is the multiply token and whose location annotation is handed to the
 * superclass. Once initProductionAttributeDefinitions has filled the shared static tables, its
 * unparse is the string "*" and its kind representation is a new star kind; neither depends on the
 * token. Undecoration returns the node itself. The nested Prodleton reifies it from an AST that
 * must carry exactly one child and only the location annotation, and Factory builds it from child
 * and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TMultiply_t;
import silver.compiler.definition.type.PstarKind;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PstarKindExpr extends NKindExpr {
  /**
   * Index of the sole child, the '*' token, which has no user-given name in the production
   * signature.
   */
  public static final int i__G_0 = 0;

  /**
   * Holds null for the single token child.
   */
  public static final String[] childTypes = {null};

  /**
   * The local attribute count from Init sizes every per-local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_starKindExpr;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Sized for the one child; no static initializer fills index 0 in this class, so
   * getChildInheritedAttributes(0) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The '*' token, stored as passed in and replaced by its demanded value on the first
   * getChild__G_0 call.
   */
  private Object multiply;

  /**
   * The location goes to the superclass along with the uniqueness flag; the origin argument is not
   * stored.
   */
  public PstarKindExpr(final NOriginInfo __origin, final boolean isUnique, final Object multiply, final Object location) {
    super(isUnique, location);
    this.multiply = multiply;
  }

  public PstarKindExpr(final NOriginInfo __origin, final Object multiply, final Object location) {
    this(__origin, false, multiply, location);
  }

  public PstarKindExpr(final boolean isUnique, final Object multiply, final Object location) {
    this(null, isUnique, multiply, location);
  }

  public PstarKindExpr(final Object multiply, final Object location) {
    this(null, multiply, location);
  }

  /**
   * Demands the token, casts it to TMultiply_t and caches it, so later calls return the same
   * object without evaluating it again.
   */
  public final TMultiply_t getChild__G_0() {
    TMultiply_t result = (TMultiply_t) Util.demand(multiply);
    multiply = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: // _G_0
      return getChild__G_0();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as stored, without forcing evaluation.
    switch(index) {
    case 0: // _G_0
      return multiply;
    default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    // No child has a decoration site, so every index yields null.
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Null for any attribute that has no equation in the shared table.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(DecoratedNode context) {
    // Returns this node unchanged instead of rebuilding it from an undecorated child.
    return this;
  }

  // Forward accesses
  @Override
  public boolean hasForward() {
    // Never forwards; evalForward throws if it is called anyway.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:starKindExpr erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  // Local attribute accesses
  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(int key) {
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
    return "silver:compiler:definition:type:syntax:starKindExpr";
  }

  @Override
  public final TypeRep getType() {
    // Forces the token and checks by unification that it has type Multiply_t; SilverExceptions on
    // the way are wrapped in a TraceException naming child _G_0, and otherwise the fixed KindExpr
    // type is returned.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Multiply_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:starKindExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
  }

  /**
   * Fills the two synthesized slots this production defines; until it runs, getSynthesized returns
   * null for them. Neither equation uses the token child.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext __originCtx = context.originCtx;
      // The unparse is the literal "*", whatever the token's own text is.
      return new StringCatter("*");
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext __originCtx = context.originCtx;
      // Each evaluation of this equation builds a new PstarKind.
      return new PstarKind(false);
      }
    };
  }

  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PstarKindExpr> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PstarKindExpr> {
    @Override
    public PstarKindExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,  NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr");
      // Unification lets a resultType that is not fully determined match KindExpr; a mismatch
      // reports both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:starKindExpr AST.");
      }

      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:starKindExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // The labeled block exits early only when the names are exactly "silver:core:location"; any
      // other list, including an empty one or one with extra names, reaches the throw.
      found_annos: {
      String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        break found_annos;
      }
      throw new SilverError("Production silver:compiler:definition:type:syntax:starKindExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object multiply = null;
      try {
        // Child failures are rethrown with the production name and child name "_G_0".
        multiply = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Multiply_t"), childASTs[0]);
      } catch (SilverException exc) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:starKindExpr", "_G_0", 1, 0, exc); }
      Object location = null;
      try {
        // Index 0 holds the location because the check above admits only that one annotation name.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException exc) { throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:starKindExpr", "silver:core:location", exc); }
      return new PstarKindExpr(multiply, location);
    }

    @Override
    public PstarKindExpr constructDirect(final Object[] children, final Object[] annotations) {
      // Reads children[0] as the token and annotations[0] as the location, so callers must pass
      // the arrays in that order.
      int i = 0;

      Object multiply = children[i];
      i++;

      i = 0;

      Object location = annotations[i];
      i++;

      return new PstarKindExpr(multiply, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:starKindExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NKindExpr> getNonterminalton() {
      return NKindExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::KindExpr ::= '*' ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      // The single annotation is the location.
      return 1;
    }

    public String[] getOccursInh() {
      return PstarKindExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PstarKindExpr.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PstarKindExpr> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NKindExpr> factory = new Factory();

  /**
   * Function-style construction: invoke maps children[0] to the token and annotations[0] to the
   * location, ignoring the origin context.
   */
  public static final class Factory extends NodeFactory<NKindExpr> {
    public final NKindExpr invoke(final OriginContext __originCtx, final Object[] children, final Object[] annotations) {
      return new PstarKindExpr(children[0], annotations[0]);
    }

    /**
     * Typed as a function of one positional Multiply_t argument and a named "location" argument of
     * type Location, returning KindExpr.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Multiply_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:KindExpr"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:syntax:starKindExpr";
    }
  }
}
