/*
 * Computes what an attribute reference knows by reading the attribute lookup of its single QName
 * child. That child is decorated with grammarName, config and env copied straight from this node.
 * The equations for name, found, attrDcl, typerep and unparse are read from the child or its
 * lookupAttribute result. attrFound and the errors collection also consult the inherited attrFor
 * type through occursOnAttrFor, which demands attrFor and env only after the lookup succeeded. The
 * static equation tables that getSynthesized and getChildInheritedAttributes read are filled by
 * initProductionAttributeDefinitions, so it has to run before any node of this production is
 * decorated.
 */
package silver.compiler.definition.core;

// Production
/**
 * An attribute name used in an occurrence: an equation, an access or an occurs-on. It is found when
 * the attribute lookup of its name succeeds; its declaration is that lookup's declaration and its
 * type is the mono type of the declaration's type scheme.
 */
public final class PqNameAttrOccur extends NQNameAttrOccur {
  /**
   * Position of the only child, used to index the child tables and childDecorated.
   */
  public static final int i_at = 0;
  /**
   * One entry per child, naming the nonterminal type that reify and getType check against.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:QName" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameAttrOccur;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized for the nonterminal's inherited attributes even though this production never forwards.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NQNameAttrOccur.num_syn_attrs];
  /**
   * One slot per child; the static block below fills the slot for the QName child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_at] = new common.Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_at] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_at] = new common.Lazy[NQName.num_syn_attrs];
  }

  /**
   * Holds either a thunk or, after getChild_at, the demanded QName.
   */
  private Object child_at;

  public PqNameAttrOccur(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_at, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_at = c_at;
  }

  /**
   * The shorter constructors all end here, supplying false for isUniqueInvocation and null for
   * origin where omitted.
   */
  public PqNameAttrOccur(final silver.core.NOriginInfo origin, final Object c_at, final Object a_silver_core_location) {
    this(origin, false, c_at, a_silver_core_location);
  }

  public PqNameAttrOccur(final boolean isUniqueInvocation, final Object c_at, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_at, a_silver_core_location);
  }

  public PqNameAttrOccur(final Object c_at, final Object a_silver_core_location) {
    this(null, c_at, a_silver_core_location);
  }

  public final NQName getChild_at() {
    // Demanding and storing the child back caches it, so the thunk runs at most once through this
    // getter.
    final NQName result = (NQName) common.Util.demand(child_at);
    child_at = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_at();
      // Any index other than 0 gives null.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_at;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site here, so every index yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table filled by initProductionAttributeDefinitions; an attribute with no
    // equation here comes back as null.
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
    return new PqNameAttrOccur(context.childUndecoratedLazy(i_at), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // With false here, evalForward below is reached only by a caller that ignores this answer, and
    // it then throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:qNameAttrOccur erroneously claimed to forward");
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
    return "silver:compiler:definition:core:qNameAttrOccur";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Demanding the child forces it, and a child whose runtime type does not unify with QName is
      // reported with the child's name in the trace.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_at()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:qNameAttrOccur'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PqNameAttrOccur> {
    @Override
    public PqNameAttrOccur reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checks run in a fixed order: result type, then child count, then annotation names, and
      // only then the reification of the child and of the location annotation.
      assert annotationNames.length == annotationASTs.length;
      Object c_at;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameAttrOccur AST.");
      }
      final int origASTchildrenCount = 1;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:qNameAttrOccur expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same length and order, so a missing location annotation or any
      // extra annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:qNameAttrOccur expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_at = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The trace records the production, the child's name, the child count and the failing
        // index.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:qNameAttrOccur", "at", 1, 0, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:qNameAttrOccur", "silver:core:location", e);
      }
      return new PqNameAttrOccur(c_at, a_silver_core_location);
    }

    @Override
    public PqNameAttrOccur constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_at = children[counter];
      counter++;
      // Children and annotations arrive in separate arrays, so the counter restarts at 0 before
      // reading the location annotation.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PqNameAttrOccur(c_at, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:qNameAttrOccur";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NQNameAttrOccur> getNonterminalton() {
      return NQNameAttrOccur.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::QNameAttrOccur ::= at::QName";
    }

    @Override
    public int getChildCount() {
      return 1;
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
  public common.RTTIManager.Prodleton<PqNameAttrOccur> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PqNameAttrOccur> prodleton = new Prodleton();

  // Whether the found attribute occurs on attrFor in env (an erroneous attrFor has every
  // attribute, so no second error is reported for it).
  private static boolean occursOnAttrFor(final common.DecoratedNode context) {
    // attrFor is decorated with no inherited attributes, enough to read its isError and typeName.
    final common.DecoratedNode attrFor = ((common.Decorable)context.inherited(Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
    // Returning early on an erroneous type keeps the declaration and env from being demanded at
    // all.
    if (((Boolean)attrFor.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue()) {
      return true;
    }
    final common.DecoratedNode dcl = ((common.Decorable)context.synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
    // The occurs search takes the declaration's full name, the type's name and the env. An empty
    // result means no occurs declaration, so the method answers false, and any non-empty list
    // answers true.
    return !silver.compiler.definition.env.PgetOccursDcl.invoke(new common.OriginContext(context.getNode(), null), dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo),
        attrFor.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur)).nil();
  }

  static void initProductionAttributeDefinitions() {
    // The name is copied from the QName child unchanged.
    synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // found comes from the child's attribute lookup, not from whether the attribute occurs on
      // attrFor.
      return ((common.DecoratedNode)context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
    }};
    // The attribute is found for the equation when it is declared and occurs on attrFor.
    synthesizedAttributes[Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The && short-circuits, so when the lookup fails occursOnAttrFor is never called and
      // attrFor is not demanded.
      return ((Boolean)context.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && occursOnAttrFor(context);
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.DecoratedNode)context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
    }};
    // The errors entry is created only if none exists yet, so an entry already in the table, with
    // whatever it holds, is kept; setBase then supplies this production's base value.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The lookup's own errors are always part of the result.
      final common.ConsCell lookupErrors = (common.ConsCell)((common.DecoratedNode)context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      // A failed lookup returns its errors alone, so it gets no second occurs error. A found
      // attribute that occurs also returns only the lookup errors. Only the case found and not
      // occurring reaches the new error below.
      if (!((Boolean)context.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() || occursOnAttrFor(context)) {
        return lookupErrors;
      }
      // A declared attribute that does not occur on the type it is taken on.
      return new common.ConsCell(new silver.langutil.Perr(false, ((NQNameAttrOccur)context.getNode()).getAnno_silver_core_location(), new common.StringCatter("Attribute '"
          + context.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur).toString() + "' does not occur on '"
          + silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), context.inherited(Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur)).toString() + "'")), lookupErrors);
    }});
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The type scheme from the lookup is decorated against this node with no inherited
      // attributes before its typerep is read.
      return ((common.Decorable)((common.DecoratedNode)context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
    }};
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Unparse is the child's unparse, so the text matches the written name.
      return context.childDecorated(PqNameAttrOccur.i_at).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    }};
    // The child gets grammarName, config and env copied from this node; these equations are what
    // its lookupAttribute uses to search.
    childInheritedAttributes[i_at][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur);
    }};
    childInheritedAttributes[i_at][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur);
    }};
    childInheritedAttributes[i_at][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur);
    }};
  }

  public static final common.NodeFactory<NQNameAttrOccur> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NQNameAttrOccur> {
    public Factory() { super(); }
    @Override
    public final NQNameAttrOccur invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations are positional: the QName first, then the location annotation.
      return new PqNameAttrOccur(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The curried type takes one positional child and one named annotation, location, and yields
      // QNameAttrOccur.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:qNameAttrOccur";
    }
  }
}
