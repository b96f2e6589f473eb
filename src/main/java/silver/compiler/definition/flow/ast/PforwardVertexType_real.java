/*
 * A VertexType node with no children that stands for the local named "forward". Its two
 * synthesized attributes each map an attribute name to a flow vertex on that local: synVertex
 * partially applies localSynVertex to "forward", while inhVertex hands back forwardInhVertex's
 * factory, which already takes just the attribute name. Factory, Prodleton and evalUndecorate all
 * create the node with null origin and isUniqueInvocation false. The equations exist only after
 * initProductionAttributeDefinitions has run.
 */
package silver.compiler.definition.flow.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production forwardVertexType_real (VertexType ::= ). The vertex type of the forward tree of the production, kept as the local named "forward".
 */
public final class PforwardVertexType_real extends NVertexType {
  /**
   * Empty because the production takes no children; the per-child arrays below have length 0 to
   * match.
   */
  public static final String[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_forwardVertexType_real;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  public static final common.RTTIManager.Prodleton<PforwardVertexType_real> prodleton = new Prodleton();
  public static final common.NodeFactory<NVertexType> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PforwardVertexType_real(final NOriginInfo origin, final boolean isUniqueInvocation) {
    // Only isUniqueInvocation reaches the superclass; there is no child to store.
    super(isUniqueInvocation);
  }

  public PforwardVertexType_real(final NOriginInfo origin) {
    // The shorter constructors fill in null origin and false, ending in the two-argument
    // constructor.
    this(origin, false);
  }

  public PforwardVertexType_real(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }

  public PforwardVertexType_real() {
    this(null, false);
  }

  /**
   * The switch has no cases, so every index returns null; getChildLazy behaves the same way.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    // Zero children, consistent with childTypes and the reify check that accepts no child ASTs.
    return 0;
  }

  /**
   * Returns null for any attribute without an equation, including the two defined ones before
   * initProductionAttributeDefinitions runs.
   */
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

  /**
   * With no children, undecorating just creates a fresh node; the context is not consulted.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PforwardVertexType_real();
  }

  /**
   * Because this is false, evalForward only raises SilverInternalError if called anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:forwardVertexType_real erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:ast:forwardVertexType_real";
  }

  /**
   * Nothing to unify since there are no children, so the result type is always VertexType.
   */
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // A synthesized attribute of the forward: localSynVertex("forward", attr).
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Fills argument 0 of localSynVertex with the literal "forward" and leaves the attribute
      // name open; each time this equation runs it makes a new partial application.
      return PlocalSynVertex.factory.invokePartial(new int[] {0}, new Object[] {new common.StringCatter("forward")});
    }};
    // An inherited attribute given to the forward: forwardInhVertex(attr).
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Returns the factory itself as the function value instead of a partial application, because
      // forwardInhVertex takes only the attribute name; applying it to attr gives
      // localInhVertex("forward", attr).
      return PforwardInhVertex.factory;
    }};
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PforwardVertexType_real> {
    @Override
    public PforwardVertexType_real reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order: result type, child count, annotations; any non-empty childASTs fails,
      // for example one child gives "expected 0 child(ren), but got 1."
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:forwardVertexType_real AST.");
      if (childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:forwardVertexType_real expected 0 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:forwardVertexType_real expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      // There is no child to reify, so rules and origAST are not consulted.
      return new PforwardVertexType_real(null, false);
    }

    @Override
    public PforwardVertexType_real constructDirect(final Object[] children, final Object[] annos) {
      // children and annos are ignored, since the production has neither.
      return new PforwardVertexType_real(null, false);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:forwardVertexType_real";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
      return NVertexType.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::VertexType ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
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
  public common.RTTIManager.Prodleton<PforwardVertexType_real> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NVertexType> {
    @Override
    public final NVertexType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the same childless node whatever arrays are passed in.
      return new PforwardVertexType_real(null, false);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Zero-arity function type yielding VertexType, so applying it needs no arguments.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:ast:forwardVertexType_real";
    }
  }
}
