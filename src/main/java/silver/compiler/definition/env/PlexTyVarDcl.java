/*
 * Models one TypeDclInfo tree node with three children: a String `fn`, a Boolean `isAspect` and a
 * TyVar `tv`, plus `sourceGrammar` and `sourceLocation` annotations. Children may be stored as
 * unevaluated values. Each typed getter forces its child and writes the result back, so the child
 * is evaluated at most once per field. `initProductionAttributeDefinitions` fills shared static
 * tables that `getSynthesized` later reads, so it must run before any decorated instance asks for
 * those attributes. Nodes can be built three ways: `Prodleton` from an AST or positional arrays,
 * `Factory` from argument arrays, and `evalUndecorate` from a decorated context; all three end in
 * the five-argument constructor.
 */
package silver.compiler.definition.env;

import silver.compiler.definition.type.NTyVar;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlexTyVarDcl extends NTypeDclInfo {
  /**
   * Child indices follow the constructor's argument order and are used as keys for `getChild` and
   * for `context` child lookups.
   */
  public static final int i_fn = 0;
  public static final int i_isAspect = 1;
  public static final int i_tv = 2;
  /**
   * Only the `tv` slot names a nonterminal type; the String and Boolean children have null
   * entries.
   */
  public static final String[] childTypes = { null,null,"silver:compiler:definition:type:TyVar", };
  /**
   * Every local-attribute array below is sized by this count from Init, so they all share one
   * index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_lexTyVarDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Both tables are indexed by the attribute numbers of NTypeDclInfo and are shared by all
   * instances.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeDclInfo.num_syn_attrs];
  /**
   * The outer length of 3 gives one slot per child. The static block allocates only slot 2, so
   * slots 0 and 1 stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry of -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1,  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the `tv` child gets inherited-attribute storage, sized by TyVar's inherited and
    // synthesized attribute counts.
    childInheritedAttributes[2] = new common.Lazy[NTyVar.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[NTyVar.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NTyVar.num_syn_attrs];
  }

  /**
   * Each field holds either a not-yet-forced value or, after its getter runs, the forced result.
   */
  private Object child_fn;
  private Object child_isAspect;
  private Object child_tv;

  /**
   * Passes `isUniqueInvocation` and both annotations to the superclass. It keeps the three
   * children exactly as given, without forcing them.
   */
  public PlexTyVarDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_fn, final Object a_isAspect, final Object a_tv, final Object a_anno_silver_compiler_definition_env_sourceGrammar, final Object a_anno_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_anno_silver_compiler_definition_env_sourceGrammar, a_anno_silver_compiler_definition_env_sourceLocation);

    this.child_fn = a_fn;
    this.child_isAspect = a_isAspect;
    this.child_tv = a_tv;

  }

  /**
   * Uses false for `isUniqueInvocation`.
   */
  public PlexTyVarDcl(final NOriginInfo origin, final Object a_fn, final Object a_isAspect, final Object a_tv, final Object a_anno_silver_compiler_definition_env_sourceGrammar, final Object a_anno_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, a_fn, a_isAspect, a_tv, a_anno_silver_compiler_definition_env_sourceGrammar, a_anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Uses null for `origin`.
   */
  public PlexTyVarDcl(final boolean isUniqueInvocation, final Object a_fn, final Object a_isAspect, final Object a_tv, final Object a_anno_silver_compiler_definition_env_sourceGrammar, final Object a_anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, a_fn, a_isAspect, a_tv, a_anno_silver_compiler_definition_env_sourceGrammar, a_anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Uses both defaults. `evalUndecorate`, `reify`, `constructDirect` and `Factory` all build nodes
   * through this constructor.
   */
  public PlexTyVarDcl(final Object a_fn, final Object a_isAspect, final Object a_tv, final Object a_anno_silver_compiler_definition_env_sourceGrammar, final Object a_anno_silver_compiler_definition_env_sourceLocation) {
    this(null, a_fn, a_isAspect, a_tv, a_anno_silver_compiler_definition_env_sourceGrammar, a_anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * `demand` forces a lazy child. Storing the result back means later calls skip the forcing. A
   * value that is not a StringCatter fails the cast with ClassCastException.
   */
  public final common.StringCatter getChild_fn() {
    final common.StringCatter undecForward = (common.StringCatter) common.Util.demand(child_fn);
    child_fn = undecForward;
    return undecForward;
  }

  public final java.lang.Boolean getChild_isAspect() {
    final java.lang.Boolean undecForward = (java.lang.Boolean) common.Util.demand(child_isAspect);
    child_isAspect = undecForward;
    return undecForward;
  }

  public final NTyVar getChild_tv() {
    final NTyVar undecForward = (NTyVar) common.Util.demand(child_tv);
    child_tv = undecForward;
    return undecForward;
  }

  /**
   * Forces the child through its typed getter. Any index other than 0, 1 or 2 yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fn();
      case 1: return getChild_isAspect();
      case 2: return getChild_tv();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it. Whether that is still unevaluated depends on
   * whether its getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_fn;
      case 1: return child_isAspect;
      case 2: return child_tv;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Reads the shared static table. A slot that `initProductionAttributeDefinitions` has not set
   * yields null, and an out-of-range index throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Returns null for keys 0 and 1, since only slot 2 was allocated.
   */
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * `fn`, `isAspect` and the annotations are copied as currently stored. `tv` is replaced by the
   * context's undecorated form of child 2, so the new node holds no decorated subtree.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PlexTyVarDcl(child_fn, child_isAspect, context.childUndecoratedLazy(i_tv), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Checks an AST against this node's shape before converting it into an instance.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlexTyVarDcl> {
    /**
     * Each check throws SilverError before any child is reified. For example, if `resultType` is a
     * Boolean type, it fails to unify with TypeDclInfo and reify stops there.
     */
    @Override
    public PlexTyVarDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // These fixed positions are valid because the `Arrays.equals` check below requires the names
      // in exactly this order.
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:lexTyVarDcl AST.");
      if (childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:lexTyVarDcl expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {
        "silver:compiler:definition:env:sourceGrammar",
        "silver:compiler:definition:env:sourceLocation",
      };
      // The comparison is order-sensitive: names supplied as sourceLocation then sourceGrammar are
      // rejected just like missing ones.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:lexTyVarDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      // Each child is reified against its declared type. A failure is rethrown with the production
      // name, child name, child count 3 and that child's index, so the trace shows which child
      // broke.
      Object a_fn = null;
      try {
        a_fn = (common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]));
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:lexTyVarDcl", "fn", 3, 0, e);
      }

      Object a_isAspect = null;
      try {
        a_isAspect = (common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[1]));
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:lexTyVarDcl", "isAspect", 3, 1, e);
      }

      Object a_tv = null;
      try {
        a_tv = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[2]));
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:lexTyVarDcl", "tv", 3, 2, e);
      }

      // Annotation failures are wrapped the same way, naming the annotation instead of a child
      // index.
      Object a_anno_silver_compiler_definition_env_sourceGrammar = null;
      try {
        a_anno_silver_compiler_definition_env_sourceGrammar = (common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]));
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:lexTyVarDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }

      Object a_anno_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_anno_silver_compiler_definition_env_sourceLocation = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]));
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:lexTyVarDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      return new PlexTyVarDcl(a_fn, a_isAspect, a_tv, a_anno_silver_compiler_definition_env_sourceGrammar, a_anno_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Reads children and annotations by position, resetting the counter between the two arrays.
     * There is no length or type check: a shorter array throws ArrayIndexOutOfBoundsException, and
     * values are stored unchecked.
     */
    @Override
    public PlexTyVarDcl constructDirect(final Object[] children, final Object[] annos) {
      int c = 0;

      final Object a_fn = children[c];
      c++;

      final Object a_isAspect = children[c];
      c++;

      final Object a_tv = children[c];
      c++;

      c = 0;

      final Object a_anno_silver_compiler_definition_env_sourceGrammar = annos[c];
      c++;

      final Object a_anno_silver_compiler_definition_env_sourceLocation = annos[c];
      c++;

      return new PlexTyVarDcl(a_fn, a_isAspect, a_tv, a_anno_silver_compiler_definition_env_sourceGrammar, a_anno_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() { return "silver:compiler:definition:env:lexTyVarDcl"; }
    @Override
    public common.RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() { return NTypeDclInfo.nonterminalton; }
    /**
     * Signature text for this node form: a TypeDclInfo built from `fn`, `isAspect` and `tv`.
     */
    @Override
    public String getTypeUnparse() { return "top::TypeDclInfo ::= fn::String isAspect::Boolean tv::TyVar "; }
    @Override
    public int getChildCount() { return 3; }
    @Override
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public final common.RTTIManager.Prodleton<PlexTyVarDcl> getProdleton() { return prodleton; }

  /**
   * A single shared instance, returned by `getProdleton` for every node.
   */
  public static final common.RTTIManager.Prodleton<PlexTyVarDcl> prodleton = new Prodleton();

  public static final common.NodeFactory<NTypeDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NTypeDclInfo> {
    @Override
    public final NTypeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the first three children and the first two annotations by position; any further
      // elements are ignored.
      return new PlexTyVarDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Builds a curried type from the inside out. A three-parameter function type with named
      // annotations sourceGrammar and sourceLocation is applied in turn to String, Boolean, TyVar,
      // String and Location, and the outermost application adds TypeDclInfo as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "sourceGrammar","sourceLocation", }), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
    }

    @Override
    public final String toString() { return "silver:compiler:definition:env:lexTyVarDcl"; }
  }

  /**
   * This node never forwards, so `evalForward` is not expected to be reached.
   */
  @Override
  public final boolean hasForward() {
    return false;
  }

  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    // Throws if a caller asks for a forward even though `hasForward` returned false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:lexTyVarDcl erroneously claimed to forward");
  }

  @Override
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final boolean getLocalIsForward(final int key) {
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
    return "silver:compiler:definition:env:lexTyVarDcl";
  }

  /**
   * Forces `fn`, `isAspect` and `tv` in that order and checks each runtime type against the
   * declared one. A failure is wrapped with the child's name, so an error in `fn` stops before
   * `tv` is forced. On success the result is always the TypeDclInfo base type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:lexTyVarDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_isAspect())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'isAspect' of production 'silver:compiler:definition:env:lexTyVarDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), common.Reflection.getType(getChild_tv())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:env:lexTyVarDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
  }

  /**
   * Sets four slots of the static `synthesizedAttributes` table. Because that table is shared,
   * these definitions apply to every instance.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] =
      new common.Lazy() {
        @Override
        public Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // `fullName` is the `fn` child itself, taken without decoration.
          return context.childAsIs(i_fn);
        }
      };

    // `typeScheme` wraps a thunk, so the choice between a variable type and a skolem type is made
    // only when the monotype's contents are forced.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] =
      new common.Lazy() {
        @Override
        public Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new silver.compiler.definition.type.PmonoType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The cast unboxes the Boolean, so a null `isAspect` throws NullPointerException.
              // True gives a variable type and false a skolem type, each built from the
              // undecorated `tv`.
              return ((boolean) context.childAsIs(i_isAspect))? new silver.compiler.definition.type.PvarType(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tv))) : new silver.compiler.definition.type.PskolemType(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)));
            }
          }));
        }
      };

    // `kindrep` decorates the `tv` child and takes that TyVar's own `kindrep` attribute.
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] =
      new common.Lazy() {
        @Override
        public Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_tv).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
        }
      };

    // `isType` is the constant true, whatever the children hold.
    synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] =
      new common.Lazy() {
        @Override
        public Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return true;
        }
      };

  }
}
