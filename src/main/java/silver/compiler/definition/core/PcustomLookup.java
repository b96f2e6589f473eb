/*
 * Models one possible result of a name lookup as a tree node with seven plain-value children, none
 * of which this production decorates. Children arrive as possibly unevaluated values, and the
 * typed getters force and cache them. initProductionAttributeDefinitions installs lazily evaluated
 * equations into static tables shared by every instance, and those tables hold nothing for these
 * attributes until it runs. The equations for fullName, typeScheme and errors branch on whether
 * the dcls list is empty: a non-empty list answers from its head declaration, and an empty one
 * gives placeholder values and an error. The nested Prodleton and Factory rebuild such nodes from
 * a reflected AST or a plain array of children, checking child types along the way.
 */
package silver.compiler.definition.core;

// Production
/**
 * The result of looking a name up: dcls are the declarations found. The full name and type scheme
 * are read from the first declaration through the attribute indices given (fullNameAttr,
 * typeSchemeAttr); when nothing is found an "Undeclared <kind> '<name>'." error is reported at l.
 */
public final class PcustomLookup extends NQNameLookup {
  /**
   * Child positions, in the order the constructors take them and getChild numbers them; the
   * attribute equations read children by these same indices through context.childAsIs.
   */
  public static final int i_fullNameAttr = 0;
  public static final int i_typeSchemeAttr = 1;
  public static final int i_dclAttr = 2;
  public static final int i_kindOfLookup = 3;
  public static final int i_dcls = 4;
  public static final int i_name = 5;
  public static final int i_l = 6;
  /**
   * No child carries a nonterminal type name, so this class fills none of the per-child slots in
   * childInheritedAttributes, childTransInheritedAttributes or childTransDecSites, and each stays
   * null.
   */
  public static final String[] childTypes = { null, null, null, null, null, null, null };
  /**
   * Every local-attribute table below is sized by this count from Init, so any key valid for one
   * of them is valid for all of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_customLookup;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NQNameLookup.num_inh_attrs];
  /**
   * Shared by all instances: equations are stored by attribute index in
   * initProductionAttributeDefinitions and read through getSynthesized, which returns null for any
   * index left without one.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NQNameLookup.num_syn_attrs];
  /**
   * The outer length of 7 matches the child count, so a child index from the i_ constants selects
   * that child's slot directly.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field first holds whatever the caller passed, possibly an unevaluated value, and is
   * overwritten with the forced value the first time its getter runs.
   */
  private Object child_fullNameAttr;
  private Object child_typeSchemeAttr;
  private Object child_dclAttr;
  private Object child_kindOfLookup;
  private Object child_dcls;
  private Object child_name;
  private Object child_l;

  public PcustomLookup(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fullNameAttr, final Object c_typeSchemeAttr, final Object c_dclAttr, final Object c_kindOfLookup, final Object c_dcls, final Object c_name, final Object c_l) {
    super(isUniqueInvocation);
    child_fullNameAttr = c_fullNameAttr;
    child_typeSchemeAttr = c_typeSchemeAttr;
    child_dclAttr = c_dclAttr;
    child_kindOfLookup = c_kindOfLookup;
    child_dcls = c_dcls;
    child_name = c_name;
    child_l = c_l;
  }

  /**
   * The shorter constructors fill isUniqueInvocation with false and origin with null, and every
   * chain ends in the first constructor.
   */
  public PcustomLookup(final silver.core.NOriginInfo origin, final Object c_fullNameAttr, final Object c_typeSchemeAttr, final Object c_dclAttr, final Object c_kindOfLookup, final Object c_dcls, final Object c_name, final Object c_l) {
    this(origin, false, c_fullNameAttr, c_typeSchemeAttr, c_dclAttr, c_kindOfLookup, c_dcls, c_name, c_l);
  }

  public PcustomLookup(final boolean isUniqueInvocation, final Object c_fullNameAttr, final Object c_typeSchemeAttr, final Object c_dclAttr, final Object c_kindOfLookup, final Object c_dcls, final Object c_name, final Object c_l) {
    this(null, isUniqueInvocation, c_fullNameAttr, c_typeSchemeAttr, c_dclAttr, c_kindOfLookup, c_dcls, c_name, c_l);
  }

  public PcustomLookup(final Object c_fullNameAttr, final Object c_typeSchemeAttr, final Object c_dclAttr, final Object c_kindOfLookup, final Object c_dcls, final Object c_name, final Object c_l) {
    this(null, c_fullNameAttr, c_typeSchemeAttr, c_dclAttr, c_kindOfLookup, c_dcls, c_name, c_l);
  }

  /**
   * Forces the stored child through common.Util.demand and writes the result back, so later calls
   * and getChildLazy return the forced Integer directly; a value of any other type fails the cast
   * with ClassCastException.
   */
  public final Integer getChild_fullNameAttr() {
    final Integer result = (Integer) common.Util.demand(child_fullNameAttr);
    child_fullNameAttr = result;
    return result;
  }
  public final Integer getChild_typeSchemeAttr() {
    final Integer result = (Integer) common.Util.demand(child_typeSchemeAttr);
    child_typeSchemeAttr = result;
    return result;
  }
  public final Integer getChild_dclAttr() {
    final Integer result = (Integer) common.Util.demand(child_dclAttr);
    child_dclAttr = result;
    return result;
  }
  public final common.StringCatter getChild_kindOfLookup() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_kindOfLookup);
    child_kindOfLookup = result;
    return result;
  }
  /**
   * Returns the declaration list. The fullName, typeScheme and errors equations treat an empty
   * ConsCell as the not-found case.
   */
  public final common.ConsCell getChild_dcls() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_dcls);
    child_dcls = result;
    return result;
  }
  /**
   * The name appears in both the placeholder full name and the error message built when no
   * declaration was found.
   */
  public final common.StringCatter getChild_name() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_name);
    child_name = result;
    return result;
  }
  /**
   * The location is used only as the position of the error reported for an empty dcls list.
   */
  public final silver.core.NLocation getChild_l() {
    final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_l);
    child_l = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fullNameAttr();
      case 1: return getChild_typeSchemeAttr();
      case 2: return getChild_dclAttr();
      case 3: return getChild_kindOfLookup();
      case 4: return getChild_dcls();
      case 5: return getChild_name();
      case 6: return getChild_l();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_fullNameAttr;
      case 1: return child_typeSchemeAttr;
      case 2: return child_dclAttr;
      case 3: return child_kindOfLookup;
      case 4: return child_dcls;
      case 5: return child_name;
      case 6: return child_l;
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
    return 7;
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
    return new PcustomLookup(child_fullNameAttr, child_typeSchemeAttr, child_dclAttr, child_kindOfLookup, child_dcls, child_name, child_l);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:customLookup erroneously claimed to forward");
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
    return "silver:compiler:definition:core:customLookup";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild_fullNameAttr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fullNameAttr' of production 'silver:compiler:definition:core:customLookup'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild_typeSchemeAttr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'typeSchemeAttr' of production 'silver:compiler:definition:core:customLookup'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild_dclAttr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'dclAttr' of production 'silver:compiler:definition:core:customLookup'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_kindOfLookup()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'kindOfLookup' of production 'silver:compiler:definition:core:customLookup'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()), common.Reflection.getType(this.getChild_dcls()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'dcls' of production 'silver:compiler:definition:core:customLookup'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_name()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'name' of production 'silver:compiler:definition:core:customLookup'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(this.getChild_l()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:core:customLookup'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PcustomLookup> {
    @Override
    public PcustomLookup reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Three checks run before any child is built: the requested resultType must unify with
      // QNameLookup, exactly seven child ASTs must be given, and annotationNames must be empty,
      // since the production declares no annotations.
      assert annotationNames.length == annotationASTs.length;
      Object c_fullNameAttr;
      Object c_typeSchemeAttr;
      Object c_dclAttr;
      Object c_kindOfLookup;
      Object c_dcls;
      Object c_name;
      Object c_l;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:customLookup AST.");
      }
      final int origASTchildrenCount = 7;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:customLookup expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:customLookup expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified one at a time against their declared types. A failure is wrapped with
      // the production name, the child's name, the child count 7 and its index, for example index
      // 4 for dcls.
      try {
        c_fullNameAttr = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:customLookup", "fullNameAttr", 7, 0, e);
      }
      try {
        c_typeSchemeAttr = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:customLookup", "typeSchemeAttr", 7, 1, e);
      }
      try {
        c_dclAttr = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:customLookup", "dclAttr", 7, 2, e);
      }
      try {
        c_kindOfLookup = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:customLookup", "kindOfLookup", 7, 3, e);
      }
      try {
        c_dcls = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:customLookup", "dcls", 7, 4, e);
      }
      try {
        c_name = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:customLookup", "name", 7, 5, e);
      }
      try {
        c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:customLookup", "l", 7, 6, e);
      }
      return new PcustomLookup(c_fullNameAttr, c_typeSchemeAttr, c_dclAttr, c_kindOfLookup, c_dcls, c_name, c_l);
    }

    @Override
    public PcustomLookup constructDirect(final Object[] children, final Object[] annos) {
      // Reads the seven children in constructor order. annos is not read, since this production
      // has no annotations.
      int counter = 0;
      final Object c_fullNameAttr = children[counter];
      counter++;
      final Object c_typeSchemeAttr = children[counter];
      counter++;
      final Object c_dclAttr = children[counter];
      counter++;
      final Object c_kindOfLookup = children[counter];
      counter++;
      final Object c_dcls = children[counter];
      counter++;
      final Object c_name = children[counter];
      counter++;
      final Object c_l = children[counter];
      counter++;
      return new PcustomLookup(c_fullNameAttr, c_typeSchemeAttr, c_dclAttr, c_kindOfLookup, c_dcls, c_name, c_l);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:customLookup";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NQNameLookup> getNonterminalton() {
      return NQNameLookup.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::QNameLookup ::= fullNameAttr::Integer typeSchemeAttr::Integer dclAttr::Integer kindOfLookup::String dcls::[a] name::String l::Location";
    }

    @Override
    public int getChildCount() {
      return 7;
    }

    @Override
    public int getAnnoCount() {
      return 0;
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
  public common.RTTIManager.Prodleton<PcustomLookup> getProdleton() {
    return prodleton;
  }

  /**
   * A single reflection descriptor shared by all instances and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PcustomLookup> prodleton = new Prodleton();

  /**
   * Every equation reads children with childAsIs, so they are used as plain values rather than
   * decorated as children. The head declaration is instead decorated on demand inside the fullName
   * and typeScheme equations.
   */
  static void initProductionAttributeDefinitions() {
    // dcls hands back the child list unchanged. found is true exactly when that list is non-empty:
    // false for an empty list, true for a list of one or more declarations.
    synthesizedAttributes[Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(i_dcls);
    }};
    synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return Boolean.valueOf(!((common.ConsCell)context.childAsIs(i_dcls)).nil());
    }};
    // dcl is the first declaration of the list; any later declarations do not affect this
    // attribute.
    synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.ConsCell)context.childAsIs(i_dcls)).head();
    }};
    // An empty dcls gives a placeholder built by right-nested string appends, each later piece
    // wrapped in a Thunk so it is evaluated only when needed: kind "value" and name "foo" give
    // "undeclared:value:foo". Otherwise the head declaration is decorated with no inherited
    // attributes, and the synthesized attribute whose index is the fullNameAttr child is read, so
    // the creator of the node chooses which attribute supplies the name.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.ConsCell)context.childAsIs(i_dcls)).nil() ? new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("undeclared:"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIs(i_kindOfLookup), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childAsIs(i_name)}, null); }})}, null); }})}, null) : ((common.Decorable)((common.ConsCell)context.childAsIs(i_dcls)).head()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(((Integer)context.childAsIs(i_fullNameAttr)).intValue());
    }};
    // Follows the same split as fullName. An empty list gives a monotype of the error type; a
    // non-empty one decorates the head declaration and reads the synthesized attribute at the
    // typeSchemeAttr index. A typeSchemeAttr child that is not an Integer fails the cast when this
    // runs.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.ConsCell)context.childAsIs(i_dcls)).nil() ? new silver.compiler.definition.type.PmonoType(false, new silver.compiler.definition.type.PerrorType(false)) : ((common.Decorable)((common.ConsCell)context.childAsIs(i_dcls)).head()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(((Integer)context.childAsIs(i_typeSchemeAttr)).intValue());
    }};
    // The errors collection object is created only if the slot is still empty, so an object
    // already stored there is kept and only receives the base value set below.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.ConsCell)context.childAsIs(i_dcls)).nil() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new silver.langutil.Perr(false, context.childAsIs(i_l), new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("Undeclared "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIs(i_kindOfLookup), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" '"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIs(i_name), new common.StringCatter("'.")}, null); }})}, null); }})}, null); }})}, null)), common.ConsCell.nil) : common.ConsCell.nil;
    }});
  }

  /**
   * One shared factory. invoke builds a node from children 0 to 6 by position and reads neither
   * originCtx nor the annotations array.
   */
  public static final common.NodeFactory<NQNameLookup> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NQNameLookup> {
    public Factory() { super(); }
    @Override
    public final NQNameLookup invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcustomLookup(children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes the constructor as a function: a seven-parameter function type with no named
      // annotations, applied in turn to each child type in order and finally to the result type
      // QNameLookup.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep())), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:customLookup";
    }
  }
}
