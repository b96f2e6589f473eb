/*
 * Represents a documentation configuration setting that carries a single String child and marks
 * the setting as file-scoped. The only synthesized attribute this production fills, fileScope,
 * always evaluates to true. It never reads the String child, which is available through
 * getChild_v. As in other productions, attribute behaviour is stored in static tables shared by
 * all instances and filled by initProductionAttributeDefinitions. Prodleton rebuilds the node from
 * an AST after checking its shape, and Factory builds it straight from an argument array.
 */
package silver.compiler.extension.doc.core;

public final class PtitleConfig extends NDocConfigSetting {
  /**
   * Position of the one child. It indexes getChild, getChildLazy and the single-slot child tables.
   */
  public static final int i_v = 0;
  
  public static final String childTypes[] = new String[] { null };
  
  public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_titleConfig;
  
  public static final String occurs_local[] = new String[num_local_attrs];
  
  /**
   * These tables are sized by the attribute counts of NDocConfigSetting and shared by every
   * instance. Slots stay null until initProductionAttributeDefinitions assigns them.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocConfigSetting.num_inh_attrs];
  
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocConfigSetting.num_syn_attrs];
  
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  
  /**
   * The single -1 entry lines up with the only child.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds the value passed to the constructor until getChild_v forces it. From then on it holds
   * the resulting StringCatter.
   */
  private Object v;
  
  public PtitleConfig(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object v) {
    super(isUniqueInvocation);
    this.v = v;
  }
  
  public PtitleConfig(final silver.core.NOriginInfo origin, final Object v) {
    this(origin, false, v);
  }
  
  public PtitleConfig(final boolean isUniqueInvocation, final Object v) {
    this(null, isUniqueInvocation, v);
  }
  
  public PtitleConfig(final Object v) {
    this(null, v);
  }
  
  /**
   * Forces the stored value with Util.demand and writes it back into the field, so evaluation
   * happens only once. A value that is not a StringCatter makes the cast throw.
   */
  public final common.StringCatter getChild_v() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(v);
    v = result;
    return result;
  }
  
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_v();
      default:
        return null;
    }
  }
  
  /**
   * Returns the field as stored, without forcing it. That is the lazy value, or the StringCatter
   * if getChild_v has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return v;
      default:
        return null;
    }
  }
  
  /**
   * No child has a decoration site, because the only child is a plain String.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  /**
   * Undecorating gives back this node unchanged.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Reached only if a caller ignores hasForward returning false. It throws instead of returning a
   * forward.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:titleConfig erroneously claimed to forward");
  }
  
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:doc:core:titleConfig";
  }
  
  /**
   * Forces v and checks that its runtime type unifies with String. Any SilverException, including
   * the failed-unification error raised here, is wrapped in a TraceException that names child 'v'.
   * The returned type is always DocConfigSetting.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_v()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:titleConfig'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }
  
  /**
   * Assigns this production's synthesized-attribute definitions into the shared table. It must run
   * before fileScope is demanded on any instance.
   */
  static void initProductionAttributeDefinitions() {
    // fileScope is constant true: the setting applies to the whole file whatever string v holds.
    PtitleConfig.synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };
  }
  
  /**
   * This is the single Prodleton instance, and getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PtitleConfig> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtitleConfig> {
    /**
     * Rebuilds a titleConfig node from an AST. It throws SilverError if the requested result type
     * does not unify with DocConfigSetting, if there is not exactly one child AST, or if any
     * annotation is present.
     */
    public PtitleConfig reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:titleConfig AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:titleConfig expected 1 child(ren), but got " + childASTs.length + '.');
      }
      String[] expectedAnnotationNames = new String[] {  };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:titleConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');
      }
      Object v = null;
      try {
        // The child is reified as a String. Failures are rethrown as a ChildReifyTraceException
        // naming child 'v' at index 0 of 1.
        v = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_v]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:titleConfig", "v", 1, 0, e);
      }
      return new PtitleConfig(v);
    }
    
    /**
     * Takes children[0] as v and ignores annos. The array must hold at least one element.
     */
    public PtitleConfig constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object v = children[counter];
      counter++;
      counter = 0;
      return new PtitleConfig(v);
    }
    
    public String getName() {
      return "silver:compiler:extension:doc:core:titleConfig";
    }
    
    public common.RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
      return NDocConfigSetting.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // This is the source-level signature, used when the production is shown as text.
      return "top::DocConfigSetting ::= v::String ";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return PtitleConfig.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PtitleConfig.childTypes;
    }
    
    public common.Lazy[][] getChildInheritedAttributes() {
      return PtitleConfig.childInheritedAttributes;
    }
    
  }
  
  public common.RTTIManager.Prodleton<PtitleConfig> getProdleton() {
    return prodleton;
  }
  
  /**
   * The shared factory lets callers create the node from an argument array.
   */
  public static final common.NodeFactory<NDocConfigSetting> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDocConfigSetting> {
    public Factory() {
      super();
    }
    
    /**
     * Uses only children[0]. The origin context and annotations are dropped.
     */
    public final NDocConfigSetting invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtitleConfig(children[0]);
    }
    
    /**
     * Describes a one-argument function from String to DocConfigSetting, with no named annotation
     * parameters.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:doc:core:titleConfig";
    }
    
  }
  
}
