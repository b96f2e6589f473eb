/*
 * Represents a stitch point as a tree node with two children, the nonterminal name nt and a
 * VertexType, plus the static tables and hooks the Silver runtime asks of every production.
 * Instances carry only the two child fields. Each field holds a possibly unevaluated value until a
 * getChild_ method forces it and stores the result back. All attribute tables are static and
 * shared by every instance. Prodleton rebuilds a node from an AST after checking its type, child
 * count and annotations, while Factory builds one straight from a children array; updateGraph in
 * this package reads both children through the typed getters.
 */
package silver.compiler.definition.flow.driver;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production nonterminalStitchPoint (StitchPoint ::= nt::String vertexType::VertexType). A point where the flow type of nonterminal nt is stitched into a production graph, at the vertices of vertexType. No attribute of stitch points is read in this build, so it defines none.
 */
public final class PnonterminalStitchPoint extends NStitchPoint {
  /**
   * Child positions; getChild, getChildLazy and the order of reify's childASTs all use this
   * numbering, with nt first.
   */
  public static final int i_nt = 0;
  public static final int i_vertexType = 1;
  /**
   * Indexed by child position: null for nt, whose String type is not a nonterminal, and the
   * VertexType name for vertexType.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:VertexType"};
  /**
   * Sizes every local-attribute table below, so all of them share this length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoint;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child position, two here; the rows are filled in the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
    // Both translation tables for vertexType take one row per synthesized attribute of VertexType.
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * -1 for both children: neither has an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the value as passed to the constructor, or the forced result once getChild_nt has run.
   */
  private Object child_nt;
  private Object child_vertexType;

  /**
   * prodleton serves reflection and reify; factory serves calls that build the node from an array
   * of children.
   */
  public static final common.RTTIManager.Prodleton<PnonterminalStitchPoint> prodleton = new Prodleton();
  public static final common.NodeFactory<NStitchPoint> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PnonterminalStitchPoint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nt, final Object c_vertexType) {
    // Only the uniqueness flag reaches the superclass; it is false unless a caller passes true.
    super(isUniqueInvocation);
    this.child_nt = c_nt;
    this.child_vertexType = c_vertexType;
  }

  /**
   * Each shorter constructor delegates toward the four-argument one, filling origin with null and
   * isUniqueInvocation with false when they are left out.
   */
  public PnonterminalStitchPoint(final NOriginInfo origin, final Object c_nt, final Object c_vertexType) {
    this(origin, false, c_nt, c_vertexType);
  }

  public PnonterminalStitchPoint(final boolean isUniqueInvocation, final Object c_nt, final Object c_vertexType) {
    this(null, isUniqueInvocation, c_nt, c_vertexType);
  }

  public PnonterminalStitchPoint(final Object c_nt, final Object c_vertexType) {
    this(null, c_nt, c_vertexType);
  }

  public final common.StringCatter getChild_nt() {
    // demand forces a pending value; writing it back into the field means later calls skip the
    // forcing, and getChildLazy then returns the forced value too.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }

  public final silver.compiler.definition.flow.ast.NVertexType getChild_vertexType() {
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType)common.Util.demand(child_vertexType);
    child_vertexType = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child; any index other than 0 or 1 returns null instead of throwing.
    switch (index) {
      case i_nt: return getChild_nt();
      case i_vertexType: return getChild_vertexType();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the field without forcing, so the caller may get an unevaluated value.
      case i_nt: return child_nt;
      case i_vertexType: return child_vertexType;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // Neither child has a decoration site, for any index.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the two i_ constants, childTypes and the child count that reify checks.
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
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
    // nt is a plain string and is passed on as stored, while vertexType is a nonterminal child, so
    // its undecorated form is fetched lazily from the decorated context instead.
    return new PnonterminalStitchPoint(child_nt, context.childUndecoratedLazy(i_vertexType));
  }

  @Override
  public boolean hasForward() {
    // There is no forward, so evalForward is not reached through normal paths and throws if it is.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:driver:nonterminalStitchPoint erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:driver:nonterminalStitchPoint";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // getType forces both children and checks each against its declared type in turn. A failed
      // unification or any Silver error inside becomes a TraceException that names the child, so
      // nt is checked before vertexType is forced.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_nt())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:flow:driver:nonterminalStitchPoint'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), common.Reflection.getType(getChild_vertexType())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'vertexType' of production 'silver:compiler:definition:flow:driver:nonterminalStitchPoint'", e);
    }

    // Reached only when both checks pass; the node's own type is the plain StitchPoint
    // nonterminal.
    return new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnonterminalStitchPoint> {
    /**
     * reify checks, in order, that the requested type unifies with StitchPoint, that there are
     * exactly two child ASTs and that there are no annotations, each failure throwing a
     * SilverError. It then reifies nt as a String and vertexType as a VertexType. A child's
     * failure is wrapped in a ChildReifyTraceException carrying the child's name, the child count
     * 2 and its index.
     */
    @Override
    public PnonterminalStitchPoint reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Runs only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:nonterminalStitchPoint AST.");
      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:driver:nonterminalStitchPoint expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      // Compared with an empty array, this passes only when annotationNames is empty as well; a
      // null array fails Arrays.equals.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:driver:nonterminalStitchPoint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_nt;
      try {
        c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:nonterminalStitchPoint", "nt", 2, 0, e);
      }
      final Object c_vertexType;
      try {
        c_vertexType = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:nonterminalStitchPoint", "vertexType", 2, 1, e);
      }
      // Built with the two-argument constructor, so origin is null and isUniqueInvocation false.
      return new PnonterminalStitchPoint(c_nt, c_vertexType);
    }

    @Override
    public PnonterminalStitchPoint constructDirect(final Object[] children, final Object[] annos) {
      // Reads only the first two entries of children; annos is ignored, as the production has no
      // annotations.
      return new PnonterminalStitchPoint(children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:driver:nonterminalStitchPoint";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStitchPoint> getNonterminalton() {
      return NStitchPoint.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Printable signature; the trailing space is part of the string.
      return "top::StitchPoint ::= nt::String vertexType::VertexType ";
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
  public common.RTTIManager.Prodleton<PnonterminalStitchPoint> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NStitchPoint> {
    @Override
    public final NStitchPoint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored; children[0] is nt and children[1] is vertexType.
      return new PnonterminalStitchPoint(children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried form of String -> VertexType -> StitchPoint: a two-argument function type applied
      // first to String, then to VertexType, then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:driver:nonterminalStitchPoint";
    }
  }
}
