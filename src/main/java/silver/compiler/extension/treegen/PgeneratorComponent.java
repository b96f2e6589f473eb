/*
 * Defines the tree node for one grammar reference in a generator declaration. It wraps a single
 * ModuleName child and carries the required location annotation. The node never forwards, and the
 * one attribute defined here is unparse, which reads the qualified name out of a moduleName child.
 * The static tables are read through getters by index or key. Prodleton rebuilds the node from a
 * reflected AST, checking the result type, the child count and the annotation names strictly.
 * Factory and constructDirect build the node from positional arrays.
 */
package silver.compiler.extension.treegen;

/**
 * Node for the production top::GeneratorComponent ::= m::ModuleName: one grammar named in a
 * generator declaration, whose environment the generator draws productions from. Its inherited
 * attributes pass to m, and its errors and module names are m's (both set up in Init).
 */
public final class PgeneratorComponent extends NGeneratorComponent {
  /**
   * Index of the only child; childTypes holds that child's type name at the same position.
   */
  public static final int i_m = 0;
  public static final String childTypes[] = new String[] { "silver:compiler:definition:core:ModuleName" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_generatorComponent;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Child 0 is a ModuleName, so its inherited table is sized by ModuleName's inherited count,
    // and both translation tables by its synthesized count.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NModuleName.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NModuleName.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NModuleName.num_syn_attrs];
  }

  /**
   * Holds the ModuleName as passed, possibly a thunk, until getChild_m replaces it with the
   * demanded node.
   */
  private Object child_m;

  /**
   * Every other constructor ends here, and the shorter ones set isUniqueInvocation to false. The
   * location annotation is handed to the superclass.
   */
  public PgeneratorComponent(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_m, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_m = c_m;
  }
  public PgeneratorComponent(final silver.core.NOriginInfo origin, final Object c_m, final Object a_silver_core_location) {
    this(origin, false, c_m, a_silver_core_location);
  }
  public PgeneratorComponent(final boolean isUniqueInvocation, final Object c_m, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_m, a_silver_core_location);
  }
  public PgeneratorComponent(final Object c_m, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_m, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NModuleName getChild_m() {
    // Demands the child once and caches it; a value that is not an NModuleName throws
    // ClassCastException.
    final silver.compiler.definition.core.NModuleName result = (silver.compiler.definition.core.NModuleName) common.Util.demand(child_m);
    child_m = result;
    return result;
  }

  @Override public Object getChild(final int index) {
    // Index 0 forces the child; any other index gives null.
    switch(index) {
      case 0: return getChild_m();
      default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    // Returns child_m without demanding it: a thunk before getChild_m has run, and the node after.
    switch(index) {
      case 0: return child_m;
      default: return null;
    }
  }

  @Override public common.Lazy getChildDecSite(final int index) {
    // The switch has only a default branch, so every index gives null.
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 1;
  }

  @Override public common.Lazy getSynthesized(final int index) {
    // Indexed by the synthesized-attribute numbers from Init; for example, the unparse slot is
    // filled in initProductionAttributeDefinitions.
    return synthesizedAttributes[index];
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

  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Builds an undecorated copy from the child's undecorated form and the same location value;
    // isUniqueInvocation falls back to false through the two-argument constructor.
    return new PgeneratorComponent(context.childUndecoratedLazy(i_m), anno_silver_core_location);
  }

  @Override public boolean hasForward() {
    // With no forward, evalForward is never expected to run, and it throws if it does.
    return false;
  }

  @Override public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:treegen:generatorComponent erroneously claimed to forward");
  }

  @Override public common.Lazy getForwardInheritedAttributes(final int index) {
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

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override public String getName() {
    return "silver:compiler:extension:treegen:generatorComponent";
  }

  @Override public final common.TypeRep getType() {
    try {
      // The child's runtime type must unify with ModuleName before GeneratorComponent is reported.
      // On a mismatch, a SilverInternalError is wrapped in a TraceException that names child m.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ModuleName"), common.Reflection.getType(getChild_m()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:compiler:extension:treegen:generatorComponent'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent");
  }

  /**
   * The unparse slot in synthesizedAttributes stays null until this runs, so getSynthesized
   * returns null for it before then.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is the grammar name as written: the qualified name inside moduleName.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        final common.DecoratedNode m = context.childDecorated(i_m);
        // Only the moduleName production is read for a QName at child 0. Any other ModuleName
        // production gives unparse the empty string instead of failing.
        if (m.getNode() instanceof silver.compiler.definition.core.PmoduleName)
          return m.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
        return new common.StringCatter("");
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PgeneratorComponent> {
    /**
     * Rebuilds a node from an AST. It checks the result type, the child count and the annotation
     * names before it reifies anything.
     */
    @Override public PgeneratorComponent reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent");
      // The requested result type must unify with GeneratorComponent, or else a SilverError names
      // both types.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:generatorComponent AST.");
      }
      // Exactly one child AST is accepted, for m.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:treegen:generatorComponent expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // The annotation names must equal the single entry silver:core:location. A missing or extra
      // annotation is rejected with a message listing both the expected and the given names.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:treegen:generatorComponent expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_m = null;
      try {
        // The child AST is reified as a ModuleName under the given rules; a failure is rethrown as
        // a trace that names child m.
        c_m = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ModuleName"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:generatorComponent", "m", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location AST is reified as a silver:core:Location; a failure is rethrown as a trace
        // that names the annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:treegen:generatorComponent", "silver:core:location", e);
      }
      return new PgeneratorComponent(c_m, a_silver_core_location);
    }

    @Override public PgeneratorComponent constructDirect(final Object[] children, final Object[] annos) {
      // Positional build: children[0] is m and annos[0] is the location.
      return new PgeneratorComponent(children[0], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:treegen:generatorComponent";
    }
    @Override public common.RTTIManager.Nonterminalton<NGeneratorComponent> getNonterminalton() {
      return NGeneratorComponent.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::GeneratorComponent ::= m::ModuleName ";
    }
    @Override public int getChildCount() {
      // getChildCount and getAnnoCount match the single child and the single location annotation
      // that reify requires.
      return 1;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PgeneratorComponent.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PgeneratorComponent> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PgeneratorComponent> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NGeneratorComponent> {
    @Override public final NGeneratorComponent invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // annotations[0] is the location, the one named parameter in getType.
      return new PgeneratorComponent(children[0], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // Curried type: the ModuleName child, then the location as a silver:core:Location, giving
      // GeneratorComponent. FunctionTypeRep(1, {location}) covers the one child and the named
      // parameter location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ModuleName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:treegen:generatorComponent";
    }
  }

  /**
   * Shared Factory instance for building this production from argument arrays.
   */
  public static final common.NodeFactory<NGeneratorComponent> factory = new Factory();
}
