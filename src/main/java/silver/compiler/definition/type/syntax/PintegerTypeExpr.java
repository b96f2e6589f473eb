/*
 * Builds and describes the tree node for the Integer type expression, whose one child is the
 * Integer keyword token and whose one annotation is a location. Nodes come from one of three
 * paths: the constructors directly, Factory.invoke from positional arrays, or Prodleton.reify from
 * AST data after it checks the result type, child count and annotation names. Attribute equations
 * are kept in static tables shared by every instance of this production.
 * initProductionAttributeDefinitions fills the unparse and typerep slots, and it must run before
 * those slots are read through getSynthesized. The node never forwards, and undecorating it gives
 * back the same node.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PintegerTypeExpr extends NTypeExpr {
  /**
   * Index of the only child, matching case 0 in getChild and getChildLazy.
   */
  public static final int i__G_0 = 0;
  public static final String[] childTypes = {null};
  /**
   * Comes from Init; every per-local array below is sized by it, so any local attribute index must
   * stay below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_integerTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's inherited and synthesized attribute counts and indexed by Init
   * attribute indices; a slot stays null unless something assigns it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  /**
   * Outer length 1 gives one row per child, indexed by child number like the other per-child
   * tables.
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

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the child as passed in until getChild__G_0 first demands it, after which it holds the
   * token itself.
   */
  private Object child;

  /**
   * The other three constructors delegate here, supplying false for isUniqueInvocation and null
   * for origin when those are omitted.
   */
  public PintegerTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child, final Object location) {
    super(isUniqueInvocation, location);
    this.child = child;
  }

  public PintegerTypeExpr(final NOriginInfo origin, final Object child, final Object location) {
    this(origin, false, child, location);
  }

  public PintegerTypeExpr(final boolean isUniqueInvocation, final Object child, final Object location) {
    this(null, isUniqueInvocation, child, location);
  }

  public PintegerTypeExpr(final Object child, final Object location) {
    this(null, child, location);
  }

  /**
   * Demands the stored value, casts it to the keyword token and writes it back into child, so
   * later calls skip re-demanding; a value of another class fails the cast with
   * ClassCastException.
   */
  public final silver.compiler.definition.type.syntax.TInteger_tkwd getChild__G_0() { silver.compiler.definition.type.syntax.TInteger_tkwd result = (silver.compiler.definition.type.syntax.TInteger_tkwd) common.Util.demand(child); child = result; return result; }
  @Override
  public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); default: return null; }};
  @Override
  public Object getChildLazy(final int key) { switch (key) { case 0: return child; default: return null; }};
  @Override
  public Lazy getChildDecSite(final int i) { switch (i) { default: return null; }};

  @Override
  public final int getNumberOfChildren() { return 1; }

  @Override
  public Lazy getSynthesized(final int attrIndex) { return synthesizedAttributes[attrIndex]; }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int attrIndex) { return localInheritedAttributes[attrIndex]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int attrIndex) { return childInheritedAttributes[attrIndex]; }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int attrIndex) { return localTransInheritedAttributes[attrIndex]; }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int attrIndex) { return childTransInheritedAttributes[attrIndex]; }
  @Override
  public Lazy[] getLocalTransDecSites(final int attrIndex) { return localTransDecSites[attrIndex]; }
  @Override
  public Lazy[] getChildTransDecSites(final int attrIndex) { return childTransDecSites[attrIndex]; }


  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // With no forward, the undecorated form is this node itself.
    return this;
  }

  @Override
  public boolean hasForward() { return false; }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:integerTypeExpr erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int attrIndex) { return forwardInheritedAttributes[attrIndex]; }
  @Override
  public Lazy getLocal(final int attrIndex) { return localAttributes[attrIndex]; }
  @Override
  public Lazy getLocalDecSite(final int attrIndex) { return localDecSites[attrIndex]; }
  @Override
  public boolean getLocalIsForward(final int attrIndex) { return localIsForward[attrIndex]; }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int attrIndex) { return occurs_local[attrIndex]; }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:integerTypeExpr";
  }

  @Override
  public final common.TypeRep getType() {
    try{
      // Forces the child through getChild__G_0 and unifies its runtime type with Integer_tkwd; a
      // failed unification, or any SilverException from demanding the child, is rethrown as a
      // TraceException naming child _G_0.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:Integer_tkwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:integerTypeExpr'", e);
    }
    // Once the child check passes, the production's type is always TypeExpr.
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  /**
   * Fills exactly two synthesized slots, unparse and typerep; reading either one before this runs
   * returns null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The unparse is always the text Integer, whatever the child token holds.
        return new common.StringCatter("Integer");
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Each evaluation builds a fresh PintType with false as its argument.
        return new silver.compiler.definition.type.PintType(false);
      }
    };

  }

  /**
   * One shared Prodleton serves every instance, and getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PintegerTypeExpr> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PintegerTypeExpr> {
    @Override
    public PintegerTypeExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are matched by position, so the two arrays must have equal
      // length.
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      // The requested resultType must unify with TypeExpr; asking for another nonterminal fails
      // here, before any child is reified.
      if(!common.TypeRep.unify(resultType, givenType )) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:integerTypeExpr AST.");

      // Exactly one child AST is accepted; zero or two fail with the count in the message.
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:integerTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // Arrays.equals demands this one name in this order, so a missing, extra or differently
      // named annotation fails.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:integerTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object child = null;
      Object location = null;
      try {
        // The child is reified before the location; a failure here is wrapped with the child name,
        // child count 1 and index 0.
        child = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:Integer_tkwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:integerTypeExpr", "_G_0", 1, 0, e);
      }

      try {
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:integerTypeExpr", "silver:core:location", e);
      }

      // Uses the two-argument constructor, so origin is null and isUniqueInvocation is false.
      return new PintegerTypeExpr(child, location);
    }

    @Override
    public PintegerTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object child = children[counter];
      counter++;
      
      counter = 0;
      Object location = annos[counter];
      counter++;
      
      return new PintegerTypeExpr(child, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:integerTypeExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::TypeExpr ::= 'Integer' ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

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
  public common.RTTIManager.Prodleton<PintegerTypeExpr> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NTypeExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTypeExpr> {
    @Override
    public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Like constructDirect, it takes position 0 of each array with no length or type checks.
      return new silver.compiler.definition.type.syntax.PintegerTypeExpr(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The nested applications supply, in order, the child type Integer_tkwd, the type of the
      // location annotation, and the result type TypeExpr to a function type with one positional
      // parameter and the named parameter location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Integer_tkwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:integerTypeExpr";
    }
  }
}
