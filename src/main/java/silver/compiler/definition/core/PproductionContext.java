/*
 * Represents one node of the productionContext production, a BlockContext built from a named
 * signature and a production flow graph and annotated with its source grammar. Children are held
 * as possibly unevaluated values that the typed getters force and cache. Static tables shared by
 * all instances hold the attribute equations and are filled by initProductionAttributeDefinitions.
 * In those equations, the three permission flags are the constant true, while the signature, the
 * left-hand nonterminal name and the full name are all taken from the sig child. Prodleton reifies
 * nodes from an AST after checking it, and Factory builds them from argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * The context of a production body: forward and local attributes are permitted, and the signature
 * and flow graph are those of the production.
 */
public final class PproductionContext extends NBlockContext {
  /**
   * Child positions are 0 for sig and 1 for g. Every switch, reify, constructDirect and
   * Factory.invoke use this order.
   */
  public static final int i_sig = 0;
  public static final int i_g = 1;
  /**
   * Both children are nonterminals, so both positions carry a type name, unlike terminal
   * positions, which would hold null.
   */
  public static final String[] childTypes = { "silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:flow:driver:ProductionGraph" };
  /**
   * All local-attribute tables below are sized by this count from Init, so any local key must be
   * below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are indexed by attribute numbers from Init and shared by every instance. An entry
   * stays null until an equation is assigned to it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NBlockContext.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NBlockContext.num_syn_attrs];
  /**
   * The outer arrays have one slot per child. The static block allocates inner arrays for both,
   * sized from NNamedSignature and NProductionGraph respectively.
   */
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
   * The value -1 is stored for each of the two children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_sig] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
    childTransInheritedAttributes[i_sig] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_syn_attrs][];
    childTransDecSites[i_sig] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_syn_attrs];
    childInheritedAttributes[i_g] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
    childTransInheritedAttributes[i_g] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs][];
    childTransDecSites[i_g] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs];
  }

  /**
   * Both fields may hold an unevaluated value until getChild_sig or getChild_g stores the forced
   * result back.
   */
  private Object child_sig;
  private Object child_g;

  /**
   * The other constructors delegate here, supplying null for origin and/or false for
   * isUniqueInvocation. The sourceGrammar annotation goes to the superclass.
   */
  public PproductionContext(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar);
    child_sig = c_sig;
    child_g = c_g;
  }

  public PproductionContext(final silver.core.NOriginInfo origin, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    this(origin, false, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
  }

  public PproductionContext(final boolean isUniqueInvocation, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    this(null, isUniqueInvocation, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
  }

  public PproductionContext(final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
    this(null, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
  }

  public final silver.compiler.definition.env.NNamedSignature getChild_sig() {
    // The forced value is cached in the field, so later calls return it directly. The cast throws
    // if the value is not an NNamedSignature.
    final silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature) common.Util.demand(child_sig);
    child_sig = result;
    return result;
  }
  public final silver.compiler.definition.flow.driver.NProductionGraph getChild_g() {
    final silver.compiler.definition.flow.driver.NProductionGraph result = (silver.compiler.definition.flow.driver.NProductionGraph) common.Util.demand(child_g);
    child_g = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_sig();
      case 1: return getChild_g();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_sig;
      case 1: return child_g;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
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
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PproductionContext(context.childUndecoratedLazy(i_sig), context.childUndecoratedLazy(i_g), anno_silver_compiler_definition_env_sourceGrammar);
  }

  @Override
  public boolean hasForward() {
    // With false here, decoration should not reach evalForward, which throws if called.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:productionContext erroneously claimed to forward");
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

  // Reflection
  @Override
  public String getName() {
    return "silver:compiler:definition:core:productionContext";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), common.Reflection.getType(this.getChild_sig()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:core:productionContext'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), common.Reflection.getType(this.getChild_g()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:compiler:definition:core:productionContext'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionContext> {
    @Override
    public PproductionContext reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_sig;
      Object c_g;
      Object a_silver_compiler_definition_env_sourceGrammar;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionContext AST.");
      }
      final int origASTchildrenCount = 2;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionContext expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals requires this single name and no others, so annotationASTs[0] below is the
      // sourceGrammar AST.
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionContext expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_sig = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionContext", "sig", 2, 0, e);
      }
      try {
        c_g = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionContext", "g", 2, 1, e);
      }
      try {
        // The annotation is reified as a String.
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionContext", "silver:compiler:definition:env:sourceGrammar", e);
      }
      return new PproductionContext(c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
    }

    @Override
    public PproductionContext constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations are read by position from separate arrays, which is why counter
      // restarts at 0 before the annotation is read.
      int counter = 0;
      final Object c_sig = children[counter];
      counter++;
      final Object c_g = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      return new PproductionContext(c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:productionContext";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
      return NBlockContext.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::BlockContext ::= sig::NamedSignature g::ProductionGraph";
    }

    @Override
    public int getChildCount() {
      return 2;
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
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PproductionContext> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PproductionContext> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // The three flags permitLocalAttributes, permitForwardProductionAttributes and lazyApplication
    // are the constant true for every productionContext node, without consulting either child.
    synthesizedAttributes[Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return true;
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_permitForwardProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return true;
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return true;
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Decorates sig and then undecorates it, so the attribute's value is the plain signature
      // node rather than its decorated form.
      return context.childDecorated(i_sig).undecorate();
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Reads sig's outputElement, decorates it with no inherited attributes and takes its
      // typerep. It then decorates that type the same way and takes its typeName. The null arrays
      // mean both steps work only if typerep and typeName need no inherited attributes.
      return ((common.Decorable)((common.Decorable)context.childDecorated(i_sig).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
    }};
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The full name is sig's own fullName attribute, read straight from the decorated child.
      return context.childDecorated(i_sig).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
    }};
  }

  /**
   * A single shared factory whose invoke builds the node from children 0 and 1 and annotations 0.
   */
  public static final common.NodeFactory<NBlockContext> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NBlockContext> {
    public Factory() { super(); }
    @Override
    public final NBlockContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PproductionContext(children[0], children[1], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A function type with 2 positional parameters and the named parameter sourceGrammar is
      // applied to NamedSignature, ProductionGraph and String, then to the result type,
      // BlockContext.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar"}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:productionContext";
    }
  }
}
