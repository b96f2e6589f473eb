/*
 * Builds a qualified name from a leading Name, a colon token and the remaining QName, and defines
 * its name, unparse, type form and three environment lookups. Children id and q get grammarName
 * and config from this node, while q alone also gets env. Each lookup rebuilds the full path by
 * appending id's name, a colon and q's name, passes it with this node's env to an env search
 * function, and wraps the result in a customLookup node decorated against this node. The colon
 * child is never decorated; it is passed on as is where it is needed. Because q may itself be a
 * cons node, name and qNameType recurse down the chain until a single-name QName ends it.
 */
package silver.compiler.definition.core;

// Production
/**
 * A qualified name id:q. Its name is the full colon-separated path, and lookups search for that path.
 */
public final class PqNameCons extends NQName {
  /**
   * Child positions: the leading name, the colon token and the rest of the qualified name.
   */
  public static final int i_id = 0;
  public static final int i__G_1 = 1;
  public static final int i_q = 2;
  /**
   * The terminal colon child has no nonterminal type, so its entry is null.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameCons;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NQName.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NQName.num_syn_attrs];
  /**
   * Three slots, one per child; the static block below fills slots 0 and 2, and slot 1 for the
   * terminal stays null.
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
   * One -1 per child, three in all.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_id] = new common.Lazy[NName.num_inh_attrs];
    // Each nonterminal child also gets a table for translation attributes, sized by that child's
    // synthesized count.
    childTransInheritedAttributes[i_id] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_id] = new common.Lazy[NName.num_syn_attrs];
    childInheritedAttributes[i_q] = new common.Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_q] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_q] = new common.Lazy[NQName.num_syn_attrs];
  }

  private Object child_id;
  /**
   * Holds either a thunk or, once demanded, the colon terminal.
   */
  private Object child__G_1;
  private Object child_q;

  /**
   * The three shorter constructors all end here, supplying false for isUniqueInvocation and null
   * for origin where omitted.
   */
  public PqNameCons(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_q, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_id = c_id;
    child__G_1 = c__G_1;
    child_q = c_q;
  }

  public PqNameCons(final silver.core.NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_q, final Object a_silver_core_location) {
    this(origin, false, c_id, c__G_1, c_q, a_silver_core_location);
  }

  public PqNameCons(final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_q, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c__G_1, c_q, a_silver_core_location);
  }

  public PqNameCons(final Object c_id, final Object c__G_1, final Object c_q, final Object a_silver_core_location) {
    this(null, c_id, c__G_1, c_q, a_silver_core_location);
  }

  public final NName getChild_id() {
    // Each getter demands its child and stores it back, so the thunk is evaluated at most once
    // through the getter.
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final TColon_t getChild__G_1() {
    // The cast fails if the demanded value is not a colon terminal.
    final TColon_t result = (TColon_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NQName getChild_q() {
    final NQName result = (NQName) common.Util.demand(child_q);
    child_q = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_id();
      case 1: return getChild__G_1();
      case 2: return getChild_q();
      // Any index outside 0 to 2 gives null rather than an exception.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_id;
      case 1: return child__G_1;
      case 2: return child_q;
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
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table filled by initProductionAttributeDefinitions; an attribute without an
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
    return new PqNameCons(context.childUndecoratedLazy(i_id), child__G_1, context.childUndecoratedLazy(i_q), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this is false, evalForward below throws if it is ever called.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:qNameCons erroneously claimed to forward");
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
    return "silver:compiler:definition:core:qNameCons";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Each of the three children is forced and checked in order; the first one that fails to
      // unify stops the check and names that child in the trace.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_id()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:qNameCons'", e);
    }
    try {
      // The colon child is checked against the terminal type Colon_t, not a nonterminal.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Colon_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:qNameCons'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_q()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:qNameCons'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:QName");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PqNameCons> {
    @Override
    public PqNameCons reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object c_id;
      Object c__G_1;
      Object c_q;
      Object a_silver_core_location;
      // reify first confirms the requested type accepts a QName before it looks at the children.
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:QName");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameCons AST.");
      }
      // Exactly three child ASTs are accepted, and the annotation names must be exactly the one
      // location name in order.
      final int origASTchildrenCount = 3;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:qNameCons expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:qNameCons expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Each child's failure reports the production, the child's name, the child count 3 and the
        // failing index.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "id", 3, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Colon_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "_G_1", 3, 1, e);
      }
      try {
        c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:qNameCons", "q", 3, 2, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:qNameCons", "silver:core:location", e);
      }
      return new PqNameCons(c_id, c__G_1, c_q, a_silver_core_location);
    }

    @Override
    public PqNameCons constructDirect(final Object[] children, final Object[] annos) {
      // Children are read positionally as id, colon and q. The counter then restarts at 0 because
      // annotations come in a separate array.
      int counter = 0;
      final Object c_id = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_q = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PqNameCons(c_id, c__G_1, c_q, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:qNameCons";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NQName> getNonterminalton() {
      return NQName.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::QName ::= id::Name _G_1::Colon_t q::QName";
    }

    @Override
    public int getChildCount() {
      return 3;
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
  public common.RTTIManager.Prodleton<PqNameCons> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PqNameCons> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The name appends id's name to a thunk that appends a colon to q's name, so q's name is
      // demanded only when the append needs it. For id "a" and q "b:c" the result is "a:b:c"; q's
      // own name comes from its production in the same way.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)}, null); }})}, null);
    }};
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Unparse has the same shape as name but reads the unparse attributes of both children, so
      // the text keeps the colons between parts.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)}, null); }})}, null);
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The type form is a type cons built from id undecorated and the colon as stored. Its rest
      // is q's own qNameType and its location this node's annotation, both lazy, so converting a
      // long name only converts the parts that are demanded.
      return new PqNameTypeCons(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), context.childAsIsLazy(i__G_1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NQName)context.getNode()).getAnno_silver_core_location(); }}));
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The lookup node gets the ValueDclInfo fullName and typeScheme attribute indices, the kind
      // text "value", and a lazy getValueDcl search on the full path with this node's env. It also
      // gets the path and this node's location. The path is built twice, once for the search and
      // once for the node. The result is decorated against this node with no inherited attributes.
      return new PcustomLookup(false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo, null, new common.StringCatter("value"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetValueDcl.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)}, null); }})}, null); }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)}, null); }})}, null); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NQName)context.getNode()).getAnno_silver_core_location(); }})).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null);
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // This is the same construction as the value lookup, but it uses the TypeDclInfo attribute
      // indices, the kind text "type" and getTypeDcl for the search.
      return new PcustomLookup(false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo, null, new common.StringCatter("type"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetTypeDcl.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)}, null); }})}, null); }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)}, null); }})}, null); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NQName)context.getNode()).getAnno_silver_core_location(); }})).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null);
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // This is the same construction with AttributeDclInfo indices, the kind text "attribute" and
      // getAttrDcl. Its found, dcl, typeScheme and errors are what an attribute reference reads
      // from this QName.
      return new PcustomLookup(false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo, null, new common.StringCatter("attribute"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetAttrDcl.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)}, null); }})}, null); }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)}, null); }})}, null); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NQName)context.getNode()).getAnno_silver_core_location(); }})).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null);
    }};
    // id receives grammarName and config only; no env equation is given to id here.
    childInheritedAttributes[i_id][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName);
    }};
    childInheritedAttributes[i_id][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName);
    }};
    // q receives grammarName, config and env unchanged, so a nested cons node builds its own
    // lookups with the same env.
    childInheritedAttributes[i_q][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName);
    }};
    childInheritedAttributes[i_q][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName);
    }};
    childInheritedAttributes[i_q][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName);
    }};
  }

  public static final common.NodeFactory<NQName> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NQName> {
    public Factory() { super(); }
    @Override
    public final NQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are positional as id, colon and q, and the single annotation is the location.
      return new PqNameCons(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The curried type takes three positional children and the named location annotation, and
      // yields QName.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Colon_t")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:QName"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:qNameCons";
    }
  }
}
