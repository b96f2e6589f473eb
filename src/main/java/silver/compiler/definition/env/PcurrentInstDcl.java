/*
 * Defines the syntax-tree node for one instance declaration record. It has two children, a string
 * full name (fntc) and a Type (ty), plus sourceGrammar and sourceLocation annotations that are
 * handed to the superclass. Children are stored as given, possibly unevaluated, and each getChild_
 * accessor forces one and caches the result back into its field. Attribute equations live in
 * static tables shared by every instance and indexed by attribute number;
 * initProductionAttributeDefinitions fills the fullName and typeScheme entries. Factory builds a
 * node from argument arrays, and Prodleton builds one from arrays or from an AST; both end in the
 * four-argument constructor, and the node never forwards.
 */
package silver.compiler.definition.env;

import common.StringCatter;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PcurrentInstDcl extends silver.compiler.definition.env.NInstDclInfo {
    /**
     * Keeps the given origin and passes false for isUniqueInvocation to the full constructor.
     */
    public PcurrentInstDcl(final NOriginInfo origin , final Object child_fntc, final Object child_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
        this(origin, false, child_fntc, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * Uses a null origin with the caller's uniqueness flag.
     */
    public PcurrentInstDcl(final boolean isUniqueInvocation, final Object child_fntc, final Object child_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
      this(null, isUniqueInvocation, child_fntc, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * The null argument resolves to the NOriginInfo overload, because a primitive boolean cannot
     * be null, so this means null origin and isUniqueInvocation false.
     */
    public PcurrentInstDcl(final Object child_fntc, final Object child_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
      this(null, child_fntc, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * Full constructor: the annotations go to the superclass, and both children are kept unforced
     * until a getChild_ accessor demands them.
     */
    public PcurrentInstDcl(final NOriginInfo origin , final boolean isUniqueInvocation, final Object child_fntc, final Object child_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);




        this.child_fntc = child_fntc;
        this.child_ty = child_ty;
  }

  /**
   * The local-attribute count comes from Init, and it sizes every per-local table below, so all of
   * them must agree with it.
   */
  public static final int num_local_attrs =
        Init.count_local__ON__silver_compiler_definition_env_currentInstDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs];
  /**
   * The per-child tables are sized by the child count of 2. Only index 1 (ty, a Type) gets arrays
   * in the static block below; index 0 is a plain String and stays null, so
   * getChildInheritedAttributes(0) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

  static { childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][]; childTransDecSites[1] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs]; }

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

    /**
     * Holds one -1 entry per child, in child order.
     */
    public static final int[] childInhContextTypeVars = { -1,-1 };
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public static final int i_fntc = 0;
public static final int i_ty = 1;
  /**
   * The null entry marks fntc, a String, which has no nonterminal type name; the order follows
   * i_fntc and i_ty.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:type:Type"
  };

  private Object child_fntc;
private Object child_ty;

  /**
   * common.Util.demand forces the stored value, and the result replaces the field, so later calls
   * and getChildLazy see the forced value rather than re-evaluating. A value that is not a
   * StringCatter fails at the cast.
   */
  public final StringCatter getChild_fntc() {
    StringCatter undecorated = (StringCatter) common.Util.demand(child_fntc);
    child_fntc = undecorated;
    return undecorated;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType undecorated = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
    child_ty = undecorated;
    return undecorated;
  }

  /**
   * Forces the child through its accessor. Any index other than 0 or 1 yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_fntc: return getChild_fntc();
      case i_ty: return getChild_ty();
      default: return null;
    }
  }

  /**
   * Returns the raw field without forcing it. This is the original lazy value until the matching
   * getChild_ call has run, and the forced value afterwards.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_fntc: return child_fntc;
      case i_ty: return child_ty;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public common.Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
  public common.Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int index) { return localTransInheritedAttributes[index]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int index) { return childTransInheritedAttributes[index]; }
  public common.Lazy[] getLocalTransDecSites(final int index) { return localTransDecSites[index]; }
  public common.Lazy[] getChildTransDecSites(final int index) { return childTransDecSites[index]; }

  /**
   * Rebuilds an undecorated copy. fntc is reused exactly as stored, and ty is replaced by the
   * context's undecorated lazy view of child 1. The four-argument constructor gives the copy a
   * null origin and false uniqueness.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PcurrentInstDcl(child_fntc, context.childUndecoratedLazy(i_ty),
    anno_silver_compiler_definition_env_sourceGrammar,
      anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:currentInstDcl erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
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
    return "silver:compiler:definition:env:currentInstDcl";
  }

  /**
   * Forces both children and checks that each unifies with its declared type (String and Type). A
   * unification failure, or any SilverException raised while forcing, is rethrown as a
   * TraceException that names the child. The returned type is always the fixed InstDclInfo base
   * type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fntc()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fntc' of production 'silver:compiler:definition:env:currentInstDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:currentInstDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }

  /**
   * Writes into the static synthesizedAttributes table that every instance shares, at slots whose
   * indices come from Init. This must run before fullName or typeScheme is demanded on any node,
   * or getSynthesized returns null for those slots.
   */
  static void initProductionAttributeDefinitions() {
        // fullName is the fntc child as given
        synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
          @Override
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            // Reads child 0 through the decorated context rather than the field, so it works on
            // the instance that was decorated.
            return context.childAsIs(i_fntc);
          }
        };
        // typeScheme wraps the undecorated ty child in a monoType
        synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
          @Override
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            // The first argument is the isUniqueInvocation flag, false here. The ty value is taken
            // from the context's decorated lazy and turned back into an undecorated value by Thunk
            // rather than read from the raw field.
            return new silver.compiler.definition.type.PmonoType(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
          }
        };
  }

  /**
   * Takes children[0] as fntc and children[1] as ty, then annotations[0] as sourceGrammar and
   * annotations[1] as sourceLocation. originCtx is not used, so the node gets a null origin.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NInstDclInfo> {
    @Override
    public final silver.compiler.definition.env.NInstDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcurrentInstDcl(children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a 2-argument function with named annotations sourceGrammar and
      // sourceLocation, applied in turn to String, Type, String and Location, that yields
      // InstDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:env:currentInstDcl";
    }
  }

  public static final common.RTTIManager.Prodleton<PcurrentInstDcl> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PcurrentInstDcl> {
    @Override
    public PcurrentInstDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final int ia_sourceGrammar = 0;
      final int ia_sourceLocation = 1;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:currentInstDcl AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:currentInstDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares by position, so the two annotations given in the opposite order are
      // rejected just as a missing one would be.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:currentInstDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object child_fntc = null;
      try {
        child_fntc = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Records the production, the child name, the child count of 2 and index 0 around the
        // underlying failure.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:currentInstDcl", "fntc", 2, 0, e);
      }
      Object child_ty = null;
      try {
        child_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:currentInstDcl", "ty", 2, 1, e);
      }
      Object anno_silver_compiler_definition_env_sourceGrammar = null;
      try {
        anno_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:currentInstDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object anno_silver_compiler_definition_env_sourceLocation = null;
      try {
        anno_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:currentInstDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      return new PcurrentInstDcl(child_fntc, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PcurrentInstDcl constructDirect(final Object[] children, final Object[] annotations) {
      // The counter restarts at 0 for annotations. Both arrays must hold at least two entries in
      // child and annotation order; extra entries are ignored.
      int c = 0;
      final Object child_fntc = children[c++];
      final Object child_ty = children[c++];
      c = 0;
      final Object anno_silver_compiler_definition_env_sourceGrammar = annotations[c++];
      final Object anno_silver_compiler_definition_env_sourceLocation = annotations[c++];
      return new PcurrentInstDcl(child_fntc, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:env:currentInstDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return silver.compiler.definition.env.NInstDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text for display only; it matches the childTypes and getType checks above.
      return "top::InstDclInfo ::= fntc::String ty::Type ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return silver.compiler.definition.env.PcurrentInstDcl.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.compiler.definition.env.PcurrentInstDcl.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.env.PcurrentInstDcl.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PcurrentInstDcl> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<silver.compiler.definition.env.NInstDclInfo> factory = new Factory();
}
