/*
 * Represents a flow-graph vertex type for a subterm of a parent vertex, identified by a parent
 * VertexType plus two String children named prodName and sigName. Children are stored lazily and
 * forced on first access through the getChild_* getters, which cache the forced value back into
 * the field. Attribute behaviour sits in static Lazy tables that
 * initProductionAttributeDefinitions fills and the override getters read by index. Prodleton
 * rebuilds instances from reflected ASTs or raw child arrays, and Factory builds them from a
 * positional child array, each through the three-argument constructor.
 */
package silver.compiler.definition.flow.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsubtermVertexType extends NVertexType {
  public static final int i_parent = 0;
  public static final int i_prodName = 1;
  public static final int i_sigName = 2;
  /**
   * Only the first child carries a nonterminal type name; the two null entries sit at the String
   * children's indices 1 and 2.
   */
  public static final String[] childTypes = {"silver:compiler:definition:flow:ast:VertexType", null, null};
  /**
   * Sizes the occurs_local and all local* tables below, so every local key must fall in [0,
   * num_local_attrs).
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_subtermVertexType;
  // An array of local attribute names, indexed by dispatch ID
  public static final String[] occurs_local = new String [num_local_attrs];
  
  // Attribute definitions to be exported
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Filled by initProductionAttributeDefinitions; slots it leaves unset stay null, and
   * getSynthesized returns that null unchanged.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  // Child inheritance
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  
  static {
    // Only child 0 (parent) gets an inherited-attribute table; slots 1 and 2 remain null because
    // those children are Strings, so getChildInheritedAttributes(1) returns null.
    childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
  }
  
  // Transitive inheritance for children
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  static {
    // Indexed first by child and then by synthesized attribute; as with the inherited table, only
    // the parent child has a row.
    childTransInheritedAttributes[0] = new common.Lazy[num_syn_attrs][];
  }
  // Children decoration sites
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  static {
    childTransDecSites[0] = new common.Lazy[num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Each of the three children is marked -1 here; the local counterpart is zero-filled by Java's
   * default initialisation.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Child values
  private Object child_parent;
  /**
   * Each child field holds either an unevaluated value or the value already forced by its getter,
   * which overwrites the field after the first demand.
   */
  private Object child_prodName;
  private Object child_sigName;
  
  // Prodleton for this class
  public static final common.RTTIManager.Prodleton<PsubtermVertexType> prodleton = new Prodleton();
  public static final common.NodeFactory<NVertexType> factory = new Factory();
  
  /**
   * The origin argument is accepted but not stored by this constructor; the other three
   * constructors all delegate here, defaulting origin to null and isUniqueInvocation to false.
   */
  public PsubtermVertexType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_parent, final Object c_prodName, final Object c_sigName) {
    super(isUniqueInvocation);
    
    this.child_parent = c_parent;
    this.child_prodName = c_prodName;
    this.child_sigName = c_sigName;
  }
  
  public PsubtermVertexType(final NOriginInfo origin, final Object c_parent, final Object c_prodName, final Object c_sigName) {
    this(origin, false, c_parent, c_prodName, c_sigName);
  }
  
  public PsubtermVertexType(final boolean isUniqueInvocation, final Object c_parent, final Object c_prodName, final Object c_sigName) {
    this(null, isUniqueInvocation, c_parent, c_prodName, c_sigName);
  }
  
  public PsubtermVertexType(final Object c_parent, final Object c_prodName, final Object c_sigName) {
    this(null, c_parent, c_prodName, c_sigName);
  }
  /**
   * Forces the stored child through common.Util.demand, casts it, and writes it back so later
   * calls skip the demand; a value of the wrong type surfaces here as a ClassCastException.
   */
  public final NVertexType getChild_parent() {
    final NVertexType result = (NVertexType)common.Util.demand(child_parent);
    child_parent = result;
    return result;
  }
  
  public final common.StringCatter getChild_prodName() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_prodName);
    child_prodName = result;
    return result;
  }
  
  public final common.StringCatter getChild_sigName() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_sigName);
    child_sigName = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Dispatches on the index constants, so child 1 yields the forced prodName; any index outside
    // 0..2 falls through to null instead of throwing.
    switch (index) {
      case i_parent: return getChild_parent();
      case i_prodName: return getChild_prodName();
      case i_sigName: return getChild_sigName();
    }
    return null;
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the raw field, which is an unforced value until the matching
    // getter has run once.
    switch (index) {
      case i_parent: return child_parent;
      case i_prodName: return child_prodName;
      case i_sigName: return child_sigName;
    }
    return null;
  }
  
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // The switch has no cases, so every index returns null and no child has a decoration site.
    switch (index) {
    }
    return null;
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  @Override
  public common.Lazy getSynthesized(final int index) {
    // A plain array read: a negative or too-large index throws ArrayIndexOutOfBoundsException, and
    // an unset slot yields null.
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
    // Only parent is taken in its undecorated form from the context; prodName and sigName are
    // reused exactly as stored, forced or not.
    return new silver.compiler.definition.flow.ast.PsubtermVertexType(context.childUndecoratedLazy(i_parent), child_prodName, child_sigName);
  }
  @Override
  public boolean hasForward() {
    // Paired with evalForward below, which throws if it is reached despite this false answer.
    return false;
  }
  
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:subtermVertexType erroneously claimed to forward");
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
    return "silver:compiler:definition:flow:ast:subtermVertexType";
  }
  
  @Override
  public final common.TypeRep getType() {
    try {
      // Forcing each child here means getType evaluates all three; a child whose runtime type
      // fails to unify raises an internal error that is rewrapped with that child's name.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), common.Reflection.getType(getChild_parent())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'parent' of production 'silver:compiler:definition:flow:ast:subtermVertexType'", e);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_prodName())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'silver:compiler:definition:flow:ast:subtermVertexType'", e);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_sigName())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:subtermVertexType'", e);
    }
    
    // The result type is fixed, since the production has no type parameters to solve.
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
  }
  
  // Production attribute initialization 
  static void initProductionAttributeDefinitions() {
    // Builds a PsubtermSynVertex with positions 0–2 filled by the undecorated parent, prodName and
    // sigName; judging by the four-child call in fwdVertex below, the result is a partial
    // application still awaiting the fourth argument.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return PsubtermSynVertex.factory.invokePartial (new int[] {0,1,2},
                new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(i_parent)),context.childAsIsLazy(i_prodName),context.childAsIsLazy(i_sigName)});
    }};
    
    // Same argument layout as synVertex, but partially applies the PsubtermInhVertex factory
    // instead.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return PsubtermInhVertex.factory.invokePartial (new int[] {0,1,2},
                new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(i_parent)),context.childAsIsLazy(i_prodName),context.childAsIsLazy(i_sigName)});
    }};
    
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Supplies the fourth argument directly, so for parent P, prodName "p" and sigName "s" this
      // yields subtermSynVertex(P, "p", "s", "forward") rather than a partial application.
      return new silver.compiler.definition.flow.ast.PsubtermSynVertex(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_parent)),context.childAsIsLazy(i_prodName),context.childAsIsLazy(i_sigName), new common.StringCatter("forward"));
    }};
    
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Always the empty list, whatever the children are.
      return common.ConsCell.nil;
    }};
    
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsubtermVertexType> {
    @Override
    public PsubtermVertexType reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Mismatched name and AST array lengths trip this only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
      // Unification can bind type variables in resultType, so a caller asking for an unknown type
      // learns it is VertexType; a caller asking for a different concrete type gets a SilverError.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:subtermVertexType AST.");
      
      // Sanity checks
      if (childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:subtermVertexType expected 3 child(ren), but got " + childASTs.length + ".");
      // No annotations are expected, so any non-empty annotationNames array fails the
      // Arrays.equals check.
      final String[] expectedAnnotationNames = {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:subtermVertexType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      //try to reify children and annotations
      Object c_parent = null;
      Object c_prodName;
      try {
        // Children are reified in order 0, 1, 2 against their declared types, each failure being
        // wrapped with the child's name, the count 3 and its index so the trace pinpoints which
        // child broke.
        c_parent = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[0]);
        c_prodName = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermVertexType", "parent", 3, 0, e);
      }
      
      Object c_sigName;
      try {
        c_prodName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
        c_sigName = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermVertexType", "prodName", 3, 1, e);
      }
      
      try {
        c_sigName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermVertexType", "sigName", 3, 2, e);
      }
      
      
      // The three-argument constructor leaves isUniqueInvocation false and origin null.
      return new PsubtermVertexType(c_parent, c_prodName, c_sigName);
    }
    
    @Override
    public PsubtermVertexType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      // Reads the first three entries positionally with no length check, so an array shorter than
      // three throws ArrayIndexOutOfBoundsException; annos is never read.
      final Object c_parent = children[counter];
      counter++;
      final Object c_prodName = children[counter];
      counter++;
      final Object c_sigName = children[counter];
      counter++;
      
      counter = 0;
      
      return new PsubtermVertexType(c_parent, c_prodName, c_sigName);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:subtermVertexType";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
      // Links the production to the shared VertexType nonterminal descriptor.
      return silver.compiler.definition.flow.ast.NVertexType.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Human-readable signature matching childTypes: one VertexType child then two Strings.
      return "top::VertexType ::= parent::VertexType prodName::String sigName::String ";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    
    
    
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so it resolves to the inherited field.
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
  public common.RTTIManager.Prodleton<PsubtermVertexType> getProdleton() {
    return prodleton;
  }
  
  public static final class Factory extends common.NodeFactory<NVertexType> {
    @Override
    public final NVertexType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored; only children[0..2] are passed on, in the order
      // parent, prodName, sigName.
      return new PsubtermVertexType(children[0], children[1], children[2]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Builds the curried type VertexType -> String -> String -> VertexType by applying a
      // three-argument function type, with no named parameters, to each argument type and then to
      // the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
    }
    
    @Override
    public final String toString() {
      // Returns the same fully qualified production name as getName, so a printed factory shows
      // which production it builds.
      return "silver:compiler:definition:flow:ast:subtermVertexType";
    }
  }
}
