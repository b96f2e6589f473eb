/*
 * Holds a production's flow graph and its stitch-point list as a two-child tree node, along with
 * the static tables and reflection hooks the runtime asks of every production. The graph child is
 * a TreeMap from a vertex to the ConsCell of vertices stored for it, and the second child is a
 * list of stitch points. Both children start as possibly unevaluated values that the getChild_
 * methods force and cache in their fields. vertexOrder orders vertex values by the text that
 * vertexText renders for them. updateGraph in this package copies the graph child and returns a
 * new productionGraph rather than changing an existing one.
 */
package silver.compiler.definition.flow.driver;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production productionGraph (ProductionGraph ::= graph::Graph<FlowVertex> stitchPoints::[StitchPoint]). The flow graph of one
 * production (or anonymous context): graph maps each flow vertex to the vertices it depends on, and stitchPoints names the places
 * where a nonterminal's flow type is stitched in by updateGraph. Readers take the children apart by pattern matching; no attribute
 * of production graphs is read in this build, so it defines none.
 */
public final class PproductionGraph extends NProductionGraph {
  /**
   * Child positions, used by getChild, getChildLazy and the order of reify's childASTs.
   */
  public static final int i_graph = 0;
  public static final int i_stitchPoints = 1;
  /**
   * Both entries null: the graph child is a map and the stitch points a list.
   */
  public static final String[] childTypes = {null, null};
  /**
   * Sizes every local-attribute table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_productionGraph;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  // Neither child is a nonterminal, so none gets attribute slots.
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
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
   * The order of the vertices of a Graph<FlowVertex>. FlowVertex has no Ord instance, so a vertex is ordered by its text: the
   * production name followed by its children, a child node rendered the same way. Two vertices built alike compare equal.
   */
  public static final java.util.Comparator<Object> vertexOrder = new java.util.Comparator<Object>() {
    @Override
    public int compare(final Object a, final Object b) {
      // Both operands are rendered in full on every call, then compared as Java strings, character
      // by character. Example: "p(a)" against "p(b)" first differs at the third character, and 'a'
      // precedes 'b', so the result is negative. "p(a)" against "pq(a)" differs at the second
      // character, where '(' precedes 'q', so the shorter name sorts first here.
      return vertexText(a).compareTo(vertexText(b));
    }
  };

  /**
   * Builds the text that vertexOrder compares. The value is forced first, so a pending value
   * renders as what it evaluates to, and a value that is not a Node renders through
   * String.valueOf, so null gives "null". A Node renders as its name, then its children in
   * parentheses separated by ", ", each rendered recursively. Example: a node named p with
   * children the integer 3 and a childless node named q renders as "p(3, q())".
   */
  private static String vertexText(final Object o0) {
    final Object o = common.Util.demand(o0);
    if (!(o instanceof common.Node)) {
      return String.valueOf(o);
    }
    final common.Node n = (common.Node) o;
    final StringBuilder sb = new StringBuilder(n.getName()).append('(');
    for (int i = 0; i < n.getNumberOfChildren(); i++) {
      // Recursion depth follows the nesting depth of the vertex; children are forced through
      // getChild.
      sb.append(i == 0 ? "" : ", ").append(vertexText(n.getChild(i)));
    }
    return sb.append(')').toString();
  }

  /**
   * Each field holds the value as passed in, or the forced result once its getter has run.
   */
  private Object child_graph;
  private Object child_stitchPoints;

  public static final common.RTTIManager.Prodleton<PproductionGraph> prodleton = new Prodleton();
  public static final common.NodeFactory<NProductionGraph> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PproductionGraph(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_graph, final Object c_stitchPoints) {
    // Only the uniqueness flag reaches the superclass.
    super(isUniqueInvocation);
    this.child_graph = c_graph;
    this.child_stitchPoints = c_stitchPoints;
  }

  /**
   * Shorter constructors delegate toward the four-argument one, with origin null and
   * isUniqueInvocation false when left out.
   */
  public PproductionGraph(final NOriginInfo origin, final Object c_graph, final Object c_stitchPoints) {
    this(origin, false, c_graph, c_stitchPoints);
  }

  public PproductionGraph(final boolean isUniqueInvocation, final Object c_graph, final Object c_stitchPoints) {
    this(null, isUniqueInvocation, c_graph, c_stitchPoints);
  }

  public PproductionGraph(final Object c_graph, final Object c_stitchPoints) {
    this(null, c_graph, c_stitchPoints);
  }

  public final java.util.TreeMap<Object, common.ConsCell> getChild_graph() {
    // Forces and caches the child; the cast checks only that the value is a TreeMap, since its key
    // and value types are erased.
    final java.util.TreeMap<Object, common.ConsCell> result = (java.util.TreeMap<Object, common.ConsCell>)common.Util.demand(child_graph);
    child_graph = result;
    return result;
  }

  public final common.ConsCell getChild_stitchPoints() {
    // Same force-and-cache step for the stitch point list.
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_stitchPoints);
    child_stitchPoints = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Forces the child; other indexes return null.
      case i_graph: return getChild_graph();
      case i_stitchPoints: return getChild_stitchPoints();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the field unforced.
      case i_graph: return child_graph;
      case i_stitchPoints: return child_stitchPoints;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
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
    // Both children are passed on as stored: neither is a nonterminal, so unlike
    // nonterminalStitchPoint there is no decorated child to undecorate.
    return new PproductionGraph(child_graph, child_stitchPoints);
  }

  @Override
  public boolean hasForward() {
    // Never forwards; evalForward throws if reached.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:driver:productionGraph erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:driver:productionGraph";
  }

  @Override
  public final common.TypeRep getType() {
    // The graph is held as a tree map, whose run-time type reads as a Map, so only the stitch
    // points are checked.
    try {
      // Forces the stitch points and requires their run-time type to unify with a list of
      // StitchPoint; a failure becomes a TraceException naming the child.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")), common.Reflection.getType(getChild_stitchPoints())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'stitchPoints' of production 'silver:compiler:definition:flow:driver:productionGraph'", e);
    }

    // Reached only after the stitch point check; the graph child is never forced by getType.
    return new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionGraph> {
    /**
     * reify checks that the requested type unifies with ProductionGraph, that there are two child
     * ASTs and that there are no annotations. It then reifies graph as Graph<FlowVertex> and
     * stitchPoints as a list of StitchPoint. A failed check throws a SilverError; a failing child
     * throws a ChildReifyTraceException with its name, the count 2 and its index.
     */
    @Override
    public PproductionGraph reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:productionGraph AST.");
      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:driver:productionGraph expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      // Passes only for an empty annotationNames; null fails Arrays.equals against an empty array.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:driver:productionGraph expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_graph;
      try {
        c_graph = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:util:graph:Graph"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "graph", 2, 0, e);
      }
      final Object c_stitchPoints;
      try {
        c_stitchPoints = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "stitchPoints", 2, 1, e);
      }
      // Built with origin null and isUniqueInvocation false.
      return new PproductionGraph(c_graph, c_stitchPoints);
    }

    @Override
    public PproductionGraph constructDirect(final Object[] children, final Object[] annos) {
      // Uses children[0] and children[1] only; annos is ignored.
      return new PproductionGraph(children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:driver:productionGraph";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NProductionGraph> getNonterminalton() {
      return NProductionGraph.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Printable signature with the graph's full type names; the trailing space is part of the
      // string.
      return "top::ProductionGraph ::= graph::silver:util:graph:Graph<silver:compiler:definition:flow:ast:FlowVertex> stitchPoints::[StitchPoint] ";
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
  public common.RTTIManager.Prodleton<PproductionGraph> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NProductionGraph> {
    @Override
    public final NProductionGraph invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored.
      return new PproductionGraph(children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried form of Graph<FlowVertex> -> [StitchPoint] -> ProductionGraph, built as a
      // two-argument function type applied to each argument type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:util:graph:Graph"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"))), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:driver:productionGraph";
    }
  }
}
