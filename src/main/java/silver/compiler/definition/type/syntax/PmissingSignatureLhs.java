/*
 * Builds and describes the tree node for a signature left-hand side written as an underscore,
 * whose one child is the underscore token and whose one annotation is a location. Instances come
 * from the constructors, from Factory.invoke with positional arrays, or from Prodleton.reify,
 * which first checks the result type, the number of children and the annotation names against AST
 * data. Equations live in static arrays shared across all instances.
 * initProductionAttributeDefinitions installs the unparse and maybeType equations, and it has to
 * run before getSynthesized is asked for them. No forward exists, and undecorating yields the node
 * unchanged.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PmissingSignatureLhs extends NSignatureLHS {
  /**
   * Index of the single child, the one served by case 0 in getChild and getChildLazy.
   */
  public static final int i__G_0 = 0;
  public static final String[] childTypes = {null};
  /**
   * Taken from Init; all local-attribute arrays below use this length, so local indices must be
   * smaller than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_missingSignatureLhs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Lengths follow NSignatureLHS's inherited and synthesized attribute counts and are indexed by
   * Init attribute indices; unassigned slots are null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSignatureLHS.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NSignatureLHS.num_syn_attrs];
  /**
   * One row per child, of which there is exactly one.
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
   * Starts as whatever the constructor received and becomes the demanded token once getChild__G_0
   * has run.
   */
  private Object child;

  /**
   * Each shorter constructor forwards here, using false for isUniqueInvocation and null for origin
   * when not given.
   */
  public PmissingSignatureLhs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child, final Object location) {
    super(isUniqueInvocation, location);
    this.child = child;
  }

  public PmissingSignatureLhs(final NOriginInfo origin, final Object child, final Object location) {
    this(origin, false, child, location);
  }

  public PmissingSignatureLhs(final boolean isUniqueInvocation, final Object child, final Object location) {
    this(null, isUniqueInvocation, child, location);
  }

  public PmissingSignatureLhs(final Object child, final Object location) {
    this(null, child, location);
  }

  /**
   * Demands the stored value, casts it to the underscore token and caches it back into child; a
   * value of any other class fails the cast with ClassCastException.
   */
  public final silver.compiler.definition.core.TUnderScore_t getChild__G_0() { silver.compiler.definition.core.TUnderScore_t result = (silver.compiler.definition.core.TUnderScore_t) common.Util.demand(child); child = result; return result; }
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
    // Because nothing forwards, undecorating returns this same node.
    return this;
  }

  @Override
  public boolean hasForward() { return false; }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:missingSignatureLhs erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:missingSignatureLhs";
  }

  @Override
  public final common.TypeRep getType() {
    try{
      // Demands the child through getChild__G_0 and unifies its runtime type with UnderScore_t; a
      // failed unification, or any SilverException raised along the way, becomes a TraceException
      // naming child _G_0.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:missingSignatureLhs'", e);
    }
    // After the child check succeeds, the type is always SignatureLHS.
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
  }

  /**
   * Installs exactly two equations, unparse and maybeType; either slot read before this call is
   * null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The unparse is always a single underscore, independent of the child token.
        return new common.StringCatter("_");
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // maybeType is always a new Pnothing, so this form of left-hand side never supplies a
        // type.
        return new silver.core.Pnothing(false);
      }
    };

  }

  /**
   * A single Prodleton instance is shared, and getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PmissingSignatureLhs> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmissingSignatureLhs> {
    @Override
    public PmissingSignatureLhs reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs of annotations are paired by position, so their lengths have to match.
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
      // resultType must unify with SignatureLHS; a request for another nonterminal fails here
      // before anything is reified.
      if(!common.TypeRep.unify(resultType, givenType )) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:missingSignatureLhs AST.");

      // Only a single child AST is accepted; any other count fails and reports the count received.
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:missingSignatureLhs expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // Arrays.equals requires exactly this single name, so a missing, extra or renamed annotation
      // is rejected.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:missingSignatureLhs expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object child = null;
      Object location = null;
      try {
        // The child is reified first, then the location; a child failure is wrapped with child
        // name _G_0, child count 1 and index 0.
        child = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:missingSignatureLhs", "_G_0", 1, 0, e);
      }

      try {
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:missingSignatureLhs", "silver:core:location", e);
      }

      // Goes through the two-argument constructor, giving null origin and false uniqueness.
      return new PmissingSignatureLhs(child, location);
    }

    @Override
    public PmissingSignatureLhs constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object child = children[counter];
      counter++;
      
      counter = 0;
      Object location = annos[counter];
      counter++;
      
      return new PmissingSignatureLhs(child, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:missingSignatureLhs";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NSignatureLHS> getNonterminalton() {
      return NSignatureLHS.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SignatureLHS ::= '_' ";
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
  public common.RTTIManager.Prodleton<PmissingSignatureLhs> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NSignatureLHS> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NSignatureLHS> {
    @Override
    public final NSignatureLHS invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Position 0 of each array is used directly, with no length or type checks.
      return new silver.compiler.definition.type.syntax.PmissingSignatureLhs(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The nested applications give, in order, the child type UnderScore_t, the location
      // annotation type and the result type SignatureLHS to a function type with one positional
      // parameter and the named parameter location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:missingSignatureLhs";
    }
  }
}
