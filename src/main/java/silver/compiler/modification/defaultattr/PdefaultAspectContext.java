/*
 * Implements the defaultAspectContext production, which builds a BlockContext node from a
 * NamedSignature child (sig), a ProductionGraph child (g) and a sourceGrammar annotation. Children
 * are held as possibly unevaluated objects and are replaced by their values the first time a
 * getter demands them. All attribute tables are static, so every instance shares them; the static
 * block sizes the per-child tables, and initProductionAttributeDefinitions fills in the
 * synthesized equations, which read the decorated children through the DecoratedNode context.
 * Prodleton rebuilds the node from an AST after checking its shape, Factory builds it from
 * argument arrays, and the production never forwards.
 */
package silver.compiler.modification.defaultattr;

import common.AppTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.compiler.definition.core.NBlockContext;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused") public final class PdefaultAspectContext extends silver.compiler.definition.core.NBlockContext {
  /**
   * Child indices are used consistently by getChild, getChildLazy, the static block,
   * evalUndecorate and the equations' childDecorated calls; sig is 0 and g is 1.
   */
  public static final int i_sig =0;
  public static final int i_g =1;
  /**
   * Fully qualified child type names, listed in the same order as the child indices.
   */
  public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature","silver:compiler:definition:flow:driver:ProductionGraph",};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_defaultAspectContext;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static and are indexed directly by the getters below, so every instance of
   * this production shares one set of equations.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NBlockContext.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NBlockContext.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds whatever the constructor received until the matching getChild_ method demands
   * it and stores the result back.
   */
  private Object child_sig;
  private Object child_g;

 static {
  
  // For each child, the inherited-attribute array is sized by that child nonterminal's inherited
  // count, and the translation-attribute arrays by its synthesized count. The inner arrays of
  // childTransInheritedAttributes are left null.
  childInheritedAttributes[0 ] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
  childTransInheritedAttributes[0 ] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_syn_attrs][];
  childTransDecSites[0 ] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_syn_attrs];
  childInheritedAttributes[1 ] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
  childTransInheritedAttributes[1 ] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs][];
  childTransDecSites[1 ] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs];
 }

  /**
   * Main constructor: the uniqueness flag and sourceGrammar annotation go to NBlockContext, and
   * both children are stored without being evaluated.
   */
  public PdefaultAspectContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar);
    
    

    child_sig = c_sig;
    child_g = c_g;

  }

  /**
   * The three shorter constructors fill in the missing arguments, using false for uniqueness and
   * null for origin, and then delegate to the main constructor.
   */
  public PdefaultAspectContext(final NOriginInfo origin, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    this(origin, false, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
  }

  public PdefaultAspectContext(final boolean isUniqueInvocation, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    this(null, isUniqueInvocation, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
  }

  public PdefaultAspectContext(final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    this(null, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
  }

  // Children are demanded once; the evaluated value replaces the thunk.
  public final silver.compiler.definition.env.NNamedSignature getChild_sig() {
    silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature)common.Util.demand(child_sig);
    child_sig = result;
    return result;
  }
  public final silver.compiler.definition.flow.driver.NProductionGraph getChild_g() {
    silver.compiler.definition.flow.driver.NProductionGraph result = (silver.compiler.definition.flow.driver.NProductionGraph)common.Util.demand(child_g);
    child_g = result;
    return result;
  }

  /**
   * Index 0 yields sig and index 1 yields g, each demanded; any other index returns null instead
   * of throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case i_sig: return getChild_sig();
      case i_g: return getChild_g();
      default: return null;
    }
  }

  /**
   * Returns the stored child object without demanding it, so the value may still be unevaluated.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case i_sig: return child_sig;
      case i_g: return child_g;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so this returns null for every index.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() { return 2; }

  /**
   * Each table getter from here on indexes a shared static array directly; a key out of range
   * throws ArrayIndexOutOfBoundsException, and a slot never filled returns null.
   */
  @Override public common.Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated copy from the context's undecorated children, each still lazy, and the
   * same sourceGrammar value, using the constructor that passes false for uniqueness.
   */
  @Override public Node evalUndecorate(final common.DecoratedNode context) {
    return new PdefaultAspectContext(context.childUndecoratedLazy(i_sig), context.childUndecoratedLazy(i_g), this.anno_silver_compiler_definition_env_sourceGrammar);
  }

  /**
   * The production has no forward, so hasForward is false and evalForward always throws.
   */
  @Override public boolean hasForward() {
     return false;
  }
  @Override public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production "+ "silver:compiler:modification:defaultattr:defaultAspectContext" +" erroneously claimed to forward");
  }

  @Override public common.Lazy getForwardInheritedAttributes(final int index){
    return forwardInheritedAttributes[index];
  }

  @Override public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  public final String getName() { return "silver:compiler:modification:defaultattr:defaultAspectContext"; }

  /**
   * Demands both children and unifies each runtime type with its declared base type; a failure of
   * either kind is wrapped in a TraceException that names the child. If both succeed, the result
   * is always the BlockContext base type.
   */
  public final common.TypeRep getType() {
    try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), common.Reflection.getType(getChild_sig()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '" + "sig" + "' of production '" + "silver:compiler:modification:defaultattr:defaultAspectContext" + "'", e); }
    try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), common.Reflection.getType(getChild_g()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '" + "g" + "' of production '" + "silver:compiler:modification:defaultattr:defaultAspectContext" + "'", e); }
    return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"); }

  /**
   * Installs equations for exactly five synthesized BlockContext attributes; until it runs,
   * getSynthesized returns null for them, and any other synthesized slot stays null.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is copied from the fullName of the decorated sig child.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(i_sig)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
      }
    };
    // lhsNtName is built as a chain: sig's outputElement is decorated under this context with no
    // inherited attributes, its typerep is then decorated the same way, and typeName is read from
    // that result.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((Decorable)((Decorable)((DecoratedNode)context.childDecorated(i_sig)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    // signature returns the undecorated sig node, not its decorated form.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (silver.compiler.definition.env.NNamedSignature)((DecoratedNode)context.childDecorated(i_sig)).undecorate();
      }
    };
    // flowGraph likewise returns the undecorated g child.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (silver.compiler.definition.flow.driver.NProductionGraph)((DecoratedNode)context.childDecorated(i_g)).undecorate();
      }
    };
    // Every evaluation creates a new PuseContextLhsAndRules with its flag set to false.
    synthesizedAttributes[silver.compiler.definition.origins.Init.silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.origins.PuseContextLhsAndRules(false);
      }
    };
  }

  /**
   * Rebuilds a defaultAspectContext node from AST form and describes the production's shape to
   * RTTIManager.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdefaultAspectContext> {
    /**
     * Checks run in order before any child is reified: the requested type must unify with
     * BlockContext, there must be exactly two child ASTs, and the annotation names must equal the
     * expected list. Each child is then reified against its declared type, and a failure is
     * wrapped with the child's name, the child count 2 and the child's index.
     */
    @Override public PdefaultAspectContext reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_compiler_definition_env_sourceGrammar = 0;
  TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
      if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:modification:defaultattr:defaultAspectContext" + " AST."); }
      if (childASTs.length != 2) { throw new common.exceptions.SilverError("Production "+ "silver:compiler:modification:defaultattr:defaultAspectContext" + " expected " + 2 + " child(ren), but got " + childASTs.length + "."); }
      // Arrays.equals needs the same length and order, so the names must be exactly the one
      // sourceGrammar name, with nothing added.
      String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar" ,  };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production "+ "silver:compiler:modification:defaultattr:defaultAspectContext" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
      Object c_sig = null;
      Object c_g = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        c_sig = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultAspectContext", "sig", 2, 0, e); }
      try {
        c_g = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultAspectContext", "g", 2, 1, e); }
      try {
        // The single annotation is reified as a String from annotationASTs[0].
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultAspectContext", "silver:compiler:definition:env:sourceGrammar", e); }
      return new PdefaultAspectContext(c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
    }
    /**
     * Reads children[0] as sig, children[1] as g and annos[0] as sourceGrammar, resetting counter
     * to 0 between the two arrays. It does not check lengths, so an array that is too short throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override public PdefaultAspectContext constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_sig = children[counter];
      counter++;
      Object c_g = children[counter];
      counter++;
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      return new PdefaultAspectContext(c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
    }
    @Override public String getName() { return "silver:compiler:modification:defaultattr:defaultAspectContext"; }
    @Override public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::BlockContext ::= sig::NamedSignature g::ProductionGraph "; }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 1; }
    /**
     * occurs_inh is not declared in this class, so this resolves to the static field inherited
     * from NBlockContext.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public RTTIManager.Prodleton<PdefaultAspectContext> getProdleton() { return PdefaultAspectContext.prodleton; }
  public static final RTTIManager.Prodleton<PdefaultAspectContext> prodleton = new Prodleton();

  public static final common.NodeFactory<NBlockContext> factory = new Factory();

  /**
   * Builds the node positionally from children[0], children[1] and annotations[0], without the
   * checks that reify performs.
   */
  public static final class Factory extends common.NodeFactory<NBlockContext> {
    public final NBlockContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdefaultAspectContext(children[0], children[1], annotations[0]);
    }
    /**
     * Nests applications onto a two-argument function type that has the named parameter
     * sourceGrammar. The arguments are applied in the order NamedSignature, ProductionGraph,
     * String, and BlockContext is applied last as the result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"sourceGrammar"}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }
    public final String toString() { return "silver:compiler:modification:defaultattr:defaultAspectContext"; }
  }

  
}
