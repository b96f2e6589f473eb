/*
 * Represents one flow-definition node with four children: a production name string, a vertex type,
 * an attribute name string and a list of dependency strings. It also supplies the runtime
 * machinery for evaluating attributes on that node. The only per-node state is the four child
 * slots, which may hold unevaluated thunks until a getter forces and caches them. All attribute
 * equations live in static arrays shared by every instance, filled by
 * initProductionAttributeDefinitions and looked up by index through the getSynthesized and
 * inherited-attribute accessors. The nested Prodleton rebuilds nodes from reflected ASTs, and the
 * Factory builds them from a positional child array.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.Lazy;

public final class PsynOccursContextEq extends silver.compiler.definition.flow.ast.NFlowDef {
  /**
   * Child slot indices used by getChild, getChildLazy and the decorated-context calls such as
   * childAsIsLazy, so they must match the constructor's parameter order.
   */
  public static final int i_prod = 0;
  public static final int i_vt = 1;
  public static final int i_attr = 2;
  public static final int i_deps = 3;
  /**
   * Runtime type names per child slot; only slot 1 (vt) holds a nonterminal, so the two string
   * slots and the list slot are null.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:VertexType", null, null};
  /**
   * Every local-attribute array below is sized by this count, so any key passed to getLocal or the
   * other local accessors must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_synOccursContextEq;
  public static final String[] occurs_local =
    new String[num_local_attrs];
  /**
   * Shared by all instances; this node never forwards, so nothing here reads these entries through
   * a forward.
   */
  public static final Lazy[] forwardInheritedAttributes =
    new Lazy[silver.compiler.definition.flow.ast.NFlowDef.num_inh_attrs];
  /**
   * Indexed by the synthesized-attribute indices from Init and filled by
   * initProductionAttributeDefinitions; attributes with no equation on this production stay null.
   */
  public static final Lazy[] synthesizedAttributes =
    new Lazy[silver.compiler.definition.flow.ast.NFlowDef.num_syn_attrs];
  /**
   * Only row 1 is allocated because vt is the only child that can receive inherited attributes;
   * rows 0, 2 and 3 stay null, and getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes =
    new Lazy[4][];
  static {
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
  }
  /**
   * Indexed first by child and then by one of that child's synthesized attributes; as with the
   * inherited table, only the vt row exists.
   */
  public static final Lazy[][][] childTransInheritedAttributes =
    new Lazy[4][][];
  static {
    childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites =
    new Lazy[4][];
  static {
    childTransDecSites[1] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs];
  }
  public static final Lazy[] localAttributes =
    new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites =
    new Lazy[num_local_attrs];
  public static final boolean[] localIsForward =
    new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
    new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes =
    new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites =
    new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = 
    new int[num_local_attrs];
  /**
   * Each slot holds either a value or a lazy thunk; the typed getters replace the thunk with its
   * result on first access.
   */
  private Object child_prod;
  private Object child_vt;
  private Object child_attr;
  private Object child_deps;
  /**
   * Singletons shared by every instance: the prodleton serves reflection and getProdleton, and the
   * factory serves as the production's function value.
   */
  public static final common.RTTIManager.Prodleton<PsynOccursContextEq> prodleton = new Prodleton();
  public static final common.NodeFactory<NFlowDef> factory = new Factory();
  
  /**
   * Main constructor; origin is accepted but not stored, and each child is kept exactly as passed,
   * whether or not it has been evaluated.
   */
  public PsynOccursContextEq(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
    super(isUniqueInvocation);
    child_prod = c_prod;
    child_vt = c_vt;
    child_attr = c_attr;
    child_deps = c_deps;
  }
  /**
   * The overloads fill in false for isUniqueInvocation and/or null for origin, and all of them end
   * in the main constructor.
   */
  public PsynOccursContextEq(final silver.core.NOriginInfo origin, final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
    this(origin, false, c_prod, c_vt, c_attr, c_deps);
  }
  public PsynOccursContextEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
    this(null, isUniqueInvocation, c_prod, c_vt, c_attr, c_deps);
  }
  public PsynOccursContextEq(final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
    this(null, c_prod, c_vt, c_attr, c_deps);
  }
  /**
   * Forces the child with Util.demand, casts it, and writes the result back into the slot so that
   * later calls and getChildLazy skip re-evaluation; a value of the wrong type fails here with a
   * ClassCastException.
   */
  public final common.StringCatter getChild_prod() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  public final silver.compiler.definition.flow.ast.NVertexType getChild_vt() {
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) common.Util.demand(child_vt);
    child_vt = result;
    return result;
  }
  public final common.StringCatter getChild_attr() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  public final common.ConsCell getChild_deps() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_deps);
    child_deps = result;
    return result;
  }
  /**
   * Returns the forced child for indices 0 to 3 and null for any other index; for example,
   * getChild(1) forces vt and getChild(4) yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_prod:
      return getChild_prod();
    case i_vt:
      return getChild_vt();
    case i_attr:
      return getChild_attr();
    case i_deps:
      return getChild_deps();
    default:
      return null;
    }
  }
  /**
   * Unlike getChild, returns the slot as stored, which is still a thunk if the child has never
   * been forced.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_prod:
      return child_prod;
    case i_vt:
      return child_vt;
    case i_attr:
      return child_attr;
    case i_deps:
      return child_deps;
    default:
      return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Returns null for a synthesized attribute with no equation here; an index past the array end
   * throws ArrayIndexOutOfBoundsException.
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
   * Builds a fresh node that reuses the prod, attr and deps slots unchanged but takes vt from the
   * context's lazy undecorated view of that child.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PsynOccursContextEq(child_prod, context.childUndecoratedLazy(i_vt), child_attr, child_deps);
  }
  /**
   * Always false, and evalForward throws if it is called anyway, so callers must check this first.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:synOccursContextEq erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:ast:synOccursContextEq";
  }
  /**
   * Forces all four children in order and unifies each runtime type with its declared type
   * (String, VertexType, String, list of String). Any failure is wrapped in a TraceException that
   * names the child, and the FlowDef type is returned only if all four checks pass.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_prod()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:synOccursContextEq'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), common.Reflection.getType(getChild_vt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'vt' of production 'silver:compiler:definition:flow:ast:synOccursContextEq'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:ast:synOccursContextEq'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_deps()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:synOccursContextEq'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }
  /**
   * Writes the two synthesized equations into the shared static table, so it must run before any
   * instance is decorated, or getSynthesized returns null for them. If prodGraphContribs already
   * holds a collection object, the null check keeps it and setBase replaces only its base value.
   */
  static void initProductionAttributeDefinitions() {
    
    if (synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
      
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            // The base value is a one-element list pairing the prod child, taken as is, with this
            // node undecorated; for prod = "p" that gives [("p", node)]. The pair sits in a Thunk,
            // so it is built only when the list head is demanded.
            return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
              @Override public final Object eval() {
                return new silver.core.Ppair(false, context.childAsIsLazy(i_prod), (silver.compiler.definition.flow.ast.NFlowDef)context.undecorate());
              }
            }), common.ConsCell.nil);
          }
        }
      );
    // Computes map(pair(synVertex(attr), _), map(vt.inhVertex, deps)), turning each dependency
    // name into an inherited vertex of vt paired with vt's synthesized vertex for attr. For deps =
    // ["a", "b"] the result holds (synVertex(attr), inhVertex("a")) and (synVertex(attr),
    // inhVertex("b")); an empty deps list gives an empty list.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // invokePartial with index 0 fills only the first pair component, leaving a
            // one-argument function that the outer map applies to each inherited vertex.
            return silver.core.Ppair.factory.invokePartial(new int[] {0}, new Object[] { new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // synVertex on the decorated vt child is itself a function value, invoked here
                // with the attr child as is.
                return ((common.NodeFactory)context.childDecorated(i_vt).synthesized(Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_attr)}, null);
              }
            })});
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // The inner map's function is vt's inhVertex attribute, passed as a lazy value
            // together with the deps child as is.
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_vt, Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType),context.childAsIsLazy(i_deps)}, null);
          }
        })}, null);
      }
    };
  }
  /**
   * Reconstructs nodes from reflected ASTs and reports the production's name, signature, child
   * count and child types to the runtime.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsynOccursContextEq> {
    @Override
    public PsynOccursContextEq reify(final silver.core.NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The annotation name and AST arrays are parallel; this check runs only when assertions are
      // enabled.
      assert(annotationNames.length == annotationASTs.length);
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:synOccursContextEq AST.");
      }
      
      if (childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:synOccursContextEq expected 4 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[0];
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:synOccursContextEq expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_prod = null;
      Object c_vt = null;
      Object c_attr = null;
      Object c_deps = null;
      try {
        c_prod = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "prod", 4, 0, e);
      }
      try {
        c_vt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "vt", 4, 1, e);
      }
      try {
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "attr", 4, 2, e);
      }
      try {
        c_deps = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "deps", 4, 3, e);
      }
      return new PsynOccursContextEq(c_prod, c_vt, c_attr, c_deps);
    }
    @Override
    public PsynOccursContextEq constructDirect(final Object[] children, final Object[] annos) {
      int __count = 0;
      final Object c_prod = children[__count++];
      final Object c_vt = children[__count++];
      final Object c_attr = children[__count++];
      final Object c_deps = children[__count++];
      __count = 0;
      return new PsynOccursContextEq(c_prod, c_vt, c_attr, c_deps);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:synOccursContextEq";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::FlowDef ::= prod::String vt::VertexType attr::String deps::[String] ";
    }
    @Override
    public int getChildCount() {
      return 4;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<PsynOccursContextEq> getProdleton() {
    return prodleton;
  }
  /**
   * The production as a function value: invoke builds a node from the first four array entries,
   * ignoring the origin context and annotations.
   */
  public static final class Factory extends common.NodeFactory<NFlowDef> {
    public Factory() {}
    @Override
    public final silver.compiler.definition.flow.ast.NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsynOccursContextEq(children[0], children[1], children[2], children[3]);
    }
    /**
     * Curried type built from a four-argument function applied in turn to String, VertexType,
     * String and [String], with FlowDef as the final result.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:compiler:definition:flow:ast:synOccursContextEq";
    }
  }
}
