/*
 * Represents one production of the FlowVertex nonterminal with four children: a VertexType parent
 * and three strings. Children are stored as possibly unevaluated objects. The typed getters force
 * a child on first access and write the forced value back, so later reads skip evaluation. The
 * attribute tables are static arrays shared by every instance and sized from counts defined
 * elsewhere; this production adds no attribute equations and never forwards. Instances are built
 * by the constructors, by the Factory, or from an AST through the nested Prodleton's reify, which
 * checks the result type, child count and annotations before it reifies each child.
 */
package silver.compiler.definition.flow.ast;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsubtermSynVertex extends NFlowVertex {
  /**
   * Child indices; this order matches the constructor arguments, getChild, getChildLazy and the
   * entries of childTypes.
   */
  public static final int i_parent = 0;
  public static final int i_prodName = 1;
  public static final int i_sigName = 2;
  public static final int i_attrName = 3;
  /**
   * Only the parent child names a nonterminal type; the three string children have null entries,
   * so only the parent gets inherited-attribute tables below.
   */
  public static final String[] childTypes = { "silver:compiler:definition:flow:ast:VertexType", null, null, null };
  /**
   * Every local-attribute array below is sized by this count, so they all have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_subtermSynVertex;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NFlowVertex.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowVertex.num_syn_attrs];
  /**
   * The outer arrays have one slot per child, but only slot i_parent receives an inner array in
   * the static block; the other three slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field holds either a plain value or something Util.demand can force; the typed getters
   * replace it with the forced result.
   */
  private Object child_parent;
  private Object child_prodName;
  private Object child_sigName;
  private Object child_attrName;
  static {
    // only the decorable 'parent' child carries inherited attributes
    childInheritedAttributes[i_parent] = new Lazy[NVertexType.num_inh_attrs];
    // Inner arrays are sized by VertexType's synthesized-attribute count, giving one slot per
    // synthesized attribute of the parent.
    childTransInheritedAttributes[i_parent] = new Lazy[NVertexType.num_syn_attrs][];
    childTransDecSites[i_parent] = new Lazy[NVertexType.num_syn_attrs];
  }
  /**
   * The origin argument is accepted but not stored; only isUniqueInvocation is passed to the
   * superclass.
   */
  public PsubtermSynVertex(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_parent, final Object c_prodName, final Object c_sigName, final Object c_attrName) {
    super(isUniqueInvocation);
    this.child_parent = c_parent;
    this.child_prodName = c_prodName;
    this.child_sigName = c_sigName;
    this.child_attrName = c_attrName;
  }
  /**
   * The shorter constructors chain to this one, filling in false for isUniqueInvocation and null
   * for origin where those are omitted.
   */
  public PsubtermSynVertex(final NOriginInfo origin, final Object c_parent, final Object c_prodName, final Object c_sigName, final Object c_attrName) {
    this(origin, false, c_parent, c_prodName, c_sigName, c_attrName);
  }
  public PsubtermSynVertex(final boolean isUniqueInvocation, final Object c_parent, final Object c_prodName, final Object c_sigName, final Object c_attrName) {
    this(null, isUniqueInvocation, c_parent, c_prodName, c_sigName, c_attrName);
  }
  public PsubtermSynVertex(final Object c_parent, final Object c_prodName, final Object c_sigName, final Object c_attrName) {
    this(null, c_parent, c_prodName, c_sigName, c_attrName);
  }
  public final NVertexType getChild_parent() {
    // Util.demand forces a lazily supplied child, and the cast fails if the forced value is not an
    // NVertexType. Because the result is stored back, the forcing work happens only on the first
    // call.
    final NVertexType result = (NVertexType) Util.demand(child_parent);
    child_parent = result;
    return result;
  }
  public final StringCatter getChild_prodName() {
    final StringCatter result = (StringCatter) Util.demand(child_prodName);
    child_prodName = result;
    return result;
  }
  public final StringCatter getChild_sigName() {
    final StringCatter result = (StringCatter) Util.demand(child_sigName);
    child_sigName = result;
    return result;
  }
  public final StringCatter getChild_attrName() {
    final StringCatter result = (StringCatter) Util.demand(child_attrName);
    child_attrName = result;
    return result;
  }
  /**
   * Forces the child at the index through its typed getter; any index outside 0 to 3 yields null
   * rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_parent();
    case 1: return this.getChild_prodName();
    case 2: return this.getChild_sigName();
    case 3: return this.getChild_attrName();
    default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored field as it is, which may still be unevaluated if no
   * getter has run yet.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_parent;
    case 1: return child_prodName;
    case 2: return child_sigName;
    case 3: return child_attrName;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * These accessors index the shared static tables directly, so a key outside a table's length
   * throws ArrayIndexOutOfBoundsException.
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
  /**
   * Builds a fresh node whose parent is the undecorated form taken from the context. The three
   * string children pass through exactly as stored, possibly still unforced. The new node gets a
   * null origin and isUniqueInvocation false.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return new PsubtermSynVertex(context.childUndecoratedLazy(i_parent), child_prodName, child_sigName, child_attrName);
  }
  @Override public boolean hasForward() {
    return false;
  }
  /**
   * hasForward returns false, so this should never be reached; if it is called, it throws instead
   * of returning a node.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:flow:ast:subtermSynVertex erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override public String getName() {
    return "silver:compiler:definition:flow:ast:subtermSynVertex";
  }
  /**
   * Forces each child in order and unifies its runtime type with the declared type. A failed
   * unification, or a SilverException raised while forcing, is wrapped in a TraceException that
   * names the child, so the first failing child is the one reported. When all checks pass, the
   * result is always the FlowVertex base type.
   */
  @Override public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(getChild_parent())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'parent' of production 'silver:compiler:definition:flow:ast:subtermSynVertex'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prodName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'prodName' of production 'silver:compiler:definition:flow:ast:subtermSynVertex'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sigName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:subtermSynVertex'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attrName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'attrName' of production 'silver:compiler:definition:flow:ast:subtermSynVertex'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
  }
  /**
   * Empty, so this production contributes nothing to the static attribute tables.
   */
  static void initProductionAttributeDefinitions() {
  }
  @Override public RTTIManager.Prodleton<PsubtermSynVertex> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PsubtermSynVertex> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PsubtermSynVertex> {
    public Prodleton() {}
    /**
     * Rebuilds a node from an AST. It checks, in this order, that the requested type unifies with
     * FlowVertex, that there are exactly four children and that there are no annotations. It then
     * reifies each child against its declared type.
     */
    @Override public PsubtermSynVertex reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assert is checked only when the JVM runs with assertions enabled.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:subtermSynVertex AST.");
      }
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:subtermSynVertex expected " + "4" + " child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any supplied annotation name fails, while an empty array
      // passes Arrays.equals.
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:subtermSynVertex expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_parent;
      Object c_prodName;
      Object c_sigName;
      Object c_attrName;
      try {
        c_parent = null;
        // A failure while reifying a child is rethrown with the production name, the child name,
        // the child count 4 and the child's index, here 0; the later blocks pass 1, 2 and 3.
        c_parent = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermSynVertex", "parent", 4, 0, e);
      }
      try {
        c_prodName = null;
        c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermSynVertex", "prodName", 4, 1, e);
      }
      try {
        c_sigName = null;
        c_sigName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermSynVertex", "sigName", 4, 2, e);
      }
      try {
        c_attrName = null;
        c_attrName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermSynVertex", "attrName", 4, 3, e);
      }
      // Uses the four-argument constructor, so the rebuilt node has a null origin and
      // isUniqueInvocation false.
      return new PsubtermSynVertex(c_parent, c_prodName, c_sigName, c_attrName);
    }
    /**
     * Takes the first four entries of children in child order and ignores annos; an array shorter
     * than four throws ArrayIndexOutOfBoundsException.
     */
    @Override public PsubtermSynVertex constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_parent = children[counter];
      counter++;
      final Object c_prodName = children[counter];
      counter++;
      final Object c_sigName = children[counter];
      counter++;
      final Object c_attrName = children[counter];
      counter++;
      counter = 0;
      return new PsubtermSynVertex(c_parent, c_prodName, c_sigName, c_attrName);
    }
    @Override public String getName() { return "silver:compiler:definition:flow:ast:subtermSynVertex"; }
    @Override public RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() { return NFlowVertex.nonterminalton; }
    /**
     * Signature text: a FlowVertex built from a VertexType parent and three String children, in
     * constructor order.
     */
    @Override public String getTypeUnparse() { return "top::FlowVertex ::= parent::VertexType prodName::String sigName::String attrName::String "; }
    /**
     * Both counts must agree with reify's checks: four children and zero annotations.
     */
    @Override public int getChildCount() { return 4; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PsubtermSynVertex.occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return PsubtermSynVertex.childInheritedAttributes; }
  }
  public static final NodeFactory<NFlowVertex> factory = new Factory();
  public static final class Factory extends NodeFactory<NFlowVertex> {
    public Factory() {}
    /**
     * Ignores originCtx and annotations and passes children 0 to 3 positionally, so the node gets
     * a null origin.
     */
    @Override public final NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsubtermSynVertex(children[0], children[1], children[2], children[3]);
    }
    @Override public final AppTypeRep getType() {
      // The nested applications start from a four-parameter function type with no named
      // annotations, add VertexType and then three Strings as the parameter types, and end with
      // FlowVertex as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { }), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
    }
    /**
     * Returns the same production name as getName, so the factory prints as the production it
     * builds.
     */
    @Override public final String toString() {
      return "silver:compiler:definition:flow:ast:subtermSynVertex";
    }
  }
}
