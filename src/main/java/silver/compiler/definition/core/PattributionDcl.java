/*
 * Models the declaration that attribute at, with type arguments attl, occurs on nonterminal nt,
 * with type arguments nttl, as an AGDcl tree node with eight children and a location annotation.
 * Children are stored as given and forced once by their typed getters, which write the result back
 * into the field. The node defines almost nothing itself: evalForward looks the attribute name up
 * and forwards either to an error declaration or to whatever the found declaration's attribution
 * dispatcher builds. initProductionAttributeDefinitions fills the static tables shared by all
 * instances, passing grammarName, config and env to the four nonterminal children and giving defs
 * an empty base, while the Prodleton and Factory build instances from an AST or from argument
 * arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * attribute at occurs on nt; forwards to the attribution dispatcher of the attribute's declaration.
 */
public final class PattributionDcl extends NAGDcl {
  /**
   * Child indexes follow the order of the declaration's tokens; the _G_n children are the
   * attribute, occurs and on keywords and the semicolon, and no attribute tables are allocated for
   * them.
   */
  public static final int i__G_0 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_4 = 4;
  public static final int i_nt = 5;
  public static final int i_nttl = 6;
  public static final int i__G_7 = 7;
  /**
   * Indexed by child index: null marks the four terminal children, and each other entry names the
   * nonterminal type whose tables the static block sizes for that child.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null };
  /**
   * Sizes every local table below, so all of them share one key range taken from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributionDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * All tables are static, so every instance shares one set of equations, and a slot left null
   * means no equation was installed for it here.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer index is the child index, eight in all; only the rows for at, attl, nt and nttl get
   * inner arrays, so the row of a terminal child stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[8][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[8][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Slot arrays are sized by each nonterminal child's own counts; other children get none.
    childInheritedAttributes[i_at] = new common.Lazy[NQName.num_inh_attrs];
    // These tables are indexed by the child's synthesized-attribute number, which is why they take
    // num_syn_attrs rather than num_inh_attrs.
    childTransInheritedAttributes[i_at] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_at] = new common.Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_attl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_attl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_attl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[i_nt] = new common.Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_nt] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_nt] = new common.Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_nttl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_nttl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_nttl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
  }

  /**
   * Each field holds the value passed to the constructor until its getter runs, and after that the
   * forced result.
   */
  private Object child__G_0;
  private Object child_at;
  private Object child_attl;
  private Object child__G_3;
  private Object child__G_4;
  private Object child_nt;
  private Object child_nttl;
  private Object child__G_7;

  /**
   * The other three constructors delegate here, supplying null for origin and false for
   * isUniqueInvocation when they are not given; the location goes to the superclass and the
   * children are kept unforced.
   */
  public PattributionDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_at, final Object c_attl, final Object c__G_3, final Object c__G_4, final Object c_nt, final Object c_nttl, final Object c__G_7, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child__G_0 = c__G_0;
    child_at = c_at;
    child_attl = c_attl;
    child__G_3 = c__G_3;
    child__G_4 = c__G_4;
    child_nt = c_nt;
    child_nttl = c_nttl;
    child__G_7 = c__G_7;
  }

  public PattributionDcl(final silver.core.NOriginInfo origin, final Object c__G_0, final Object c_at, final Object c_attl, final Object c__G_3, final Object c__G_4, final Object c_nt, final Object c_nttl, final Object c__G_7, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_at, c_attl, c__G_3, c__G_4, c_nt, c_nttl, c__G_7, a_silver_core_location);
  }

  public PattributionDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c_at, final Object c_attl, final Object c__G_3, final Object c__G_4, final Object c_nt, final Object c_nttl, final Object c__G_7, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_at, c_attl, c__G_3, c__G_4, c_nt, c_nttl, c__G_7, a_silver_core_location);
  }

  public PattributionDcl(final Object c__G_0, final Object c_at, final Object c_attl, final Object c__G_3, final Object c__G_4, final Object c_nt, final Object c_nttl, final Object c__G_7, final Object a_silver_core_location) {
    this(null, c__G_0, c_at, c_attl, c__G_3, c__G_4, c_nt, c_nttl, c__G_7, a_silver_core_location);
  }

  public final TAttribute_kwd getChild__G_0() {
    // The stored value goes through common.Util.demand and the result is written back, so later
    // calls, getChildLazy and evalUndecorate all see the forced value; the cast fails if the child
    // is not of the expected type.
    final TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NQName getChild_at() {
    // The same demand-and-cache steps apply to each getter below; at and nt are both QName, attl
    // and nttl both BracketedOptTypeExprs.
    final NQName result = (NQName) common.Util.demand(child_at);
    child_at = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_attl);
    child_attl = result;
    return result;
  }
  public final TOccurs_kwd getChild__G_3() {
    final TOccurs_kwd result = (TOccurs_kwd) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  public final TOn_kwd getChild__G_4() {
    final TOn_kwd result = (TOn_kwd) common.Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }
  public final NQName getChild_nt() {
    final NQName result = (NQName) common.Util.demand(child_nt);
    child_nt = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_nttl);
    child_nttl = result;
    return result;
  }
  public final TSemi_t getChild__G_7() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_7);
    child__G_7 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Maps indexes 0 to 7 onto the getters, so reading a child through this method forces it; any
    // other index gives null instead of throwing.
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild_at();
      case 2: return getChild_attl();
      case 3: return getChild__G_3();
      case 4: return getChild__G_4();
      case 5: return getChild_nt();
      case 6: return getChild_nttl();
      case 7: return getChild__G_7();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild this does not force anything: it returns whatever the field holds, either
    // the original value or the result cached by an earlier getter call.
    switch (index) {
      case 0: return child__G_0;
      case 1: return child_at;
      case 2: return child_attl;
      case 3: return child__G_3;
      case 4: return child__G_4;
      case 5: return child_nt;
      case 6: return child_nttl;
      case 7: return child__G_7;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the eight entries of childTypes and with getChildCount in the Prodleton.
    return 8;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared static table; in this file only the defs slot is filled, and every other
    // index returns null.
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
    return new PattributionDcl(child__G_0, context.childUndecoratedLazy(i_at), context.childUndecoratedLazy(i_attl), child__G_3, child__G_4, context.childUndecoratedLazy(i_nt), context.childUndecoratedLazy(i_nttl), child__G_7, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Always true, so every instance gets its forward from evalForward.
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // An attribute that is not declared has no dispatcher: the declaration reports the lookup's errors.
    final common.DecoratedNode lookup = (common.DecoratedNode) context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
    // The lookup result is a decorated QNameLookup, and its found flag picks the branch. On
    // failure the error node receives the lookup's errors lazily, at decorated, attl, nt and nttl
    // as they stand, and this node's location.
    if (!((Boolean) lookup.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))) {
      return new PerrorAttributionDcl(false, lookup.contextSynthesizedLazy(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), context.childDecoratedLazy(i_at), context.childAsIsLazy(i_attl), context.childAsIsLazy(i_nt), context.childAsIsLazy(i_nttl), ((NAGDcl)context.getNode()).getAnno_silver_core_location());
    }
    // On success the found declaration info is decorated with this node as parent and no extra
    // inherited attributes, its attributionDispatcher is cast to a factory of AGDcl, and that
    // factory is invoked with at decorated, attl, nt and nttl as they stand, and the location; the
    // AGDcl it returns becomes the forward.
    return (common.Node) (((common.NodeFactory<NAGDcl>)common.Util.uncheckedCast(((common.Decorable)((common.DecoratedNode)context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_at), context.childAsIsLazy(i_attl), context.childAsIsLazy(i_nt), context.childAsIsLazy(i_nttl), ((NAGDcl)context.getNode()).getAnno_silver_core_location()}, null));
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // Local tables are all sized num_local_attrs, so a key must lie in 0 to num_local_attrs - 1.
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
    return "silver:compiler:definition:core:attributionDcl";
  }

  /**
   * Forces each child in order and unifies its runtime type with the declared one. A failed
   * unification throws SilverInternalError, and any SilverException from this step is rethrown as
   * a TraceException naming the child, so one bad child stops the check before later children are
   * forced. When every check passes, the result is the plain AGDcl type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:attributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_at()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:attributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_attl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:attributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:attributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:attributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_nt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:attributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_nttl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:attributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:attributionDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PattributionDcl> {
    @Override
    public PattributionDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Holds only with assertions enabled; the name check below then also fixes the number of
      // annotation ASTs at one.
      assert annotationNames.length == annotationASTs.length;
      Object c__G_0;
      Object c_at;
      Object c_attl;
      Object c__G_3;
      Object c__G_4;
      Object c_nt;
      Object c_nttl;
      Object c__G_7;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested type is unified with AGDcl before anything else, so asking for another type
      // fails before any child is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributionDcl AST.");
      }
      final int origASTchildrenCount = 8;
      // Exactly eight child ASTs are required; an AST with seven children, for example, fails here
      // with "expected 8 child(ren), but got 7.".
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributionDcl expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so the annotation names must be exactly the one
      // name silver:core:location.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attributionDcl expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Children are reified one by one in order, each against its declared type; a failure is
        // rethrown with the production name, the child name, the count 8 and the position, for
        // example "at" at position 1.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_0", 8, 0, e);
      }
      try {
        c_at = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "at", 8, 1, e);
      }
      try {
        c_attl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "attl", 8, 2, e);
      }
      try {
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_3", 8, 3, e);
      }
      try {
        c__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_4", 8, 4, e);
      }
      try {
        c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "nt", 8, 5, e);
      }
      try {
        c_nttl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "nttl", 8, 6, e);
      }
      try {
        c__G_7 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_7", 8, 7, e);
      }
      try {
        // The location annotation is reified last, as a silver:core:Location, from the single
        // annotation AST.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:attributionDcl", "silver:core:location", e);
      }
      // Uses the shortest constructor, so the node gets a null origin and isUniqueInvocation
      // false.
      return new PattributionDcl(c__G_0, c_at, c_attl, c__G_3, c__G_4, c_nt, c_nttl, c__G_7, a_silver_core_location);
    }

    @Override
    public PattributionDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads children 0 to 7 in order, then resets the counter to read the annotation from 0; the
      // arrays are not length-checked, so a shorter array throws ArrayIndexOutOfBoundsException
      // and extra entries are ignored.
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_at = children[counter];
      counter++;
      final Object c_attl = children[counter];
      counter++;
      final Object c__G_3 = children[counter];
      counter++;
      final Object c__G_4 = children[counter];
      counter++;
      final Object c_nt = children[counter];
      counter++;
      final Object c_nttl = children[counter];
      counter++;
      final Object c__G_7 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PattributionDcl(c__G_0, c_at, c_attl, c__G_3, c__G_4, c_nt, c_nttl, c__G_7, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:attributionDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Gives the production's signature as text, with each child's name and type in child order
      // and the result typed top::AGDcl.
      return "top::AGDcl ::= _G_0::Attribute_kwd at::QName attl::BracketedOptTypeExprs _G_3::Occurs_kwd _G_4::On_kwd nt::QName nttl::BracketedOptTypeExprs _G_7::Semi_t";
    }

    @Override
    public int getChildCount() {
      return 8;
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
  public common.RTTIManager.Prodleton<PattributionDcl> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton instance, shared by every node through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PattributionDcl> prodleton = new Prodleton();

  /**
   * Installs this production's equations in the shared static tables; until it runs those slots
   * stay null. Each of the four nonterminal children receives grammarName, config and env copied
   * unchanged from this AGDcl's own inherited values, read lazily when the child asks for them.
   */
  static void initProductionAttributeDefinitions() {
    // The index on the left is the QName's own attribute number; the value is read through the
    // AGDcl's number for the same attribute.
    childInheritedAttributes[i_at][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_at][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_at][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // attl and nttl are BracketedOptTypeExprs, so their slots use the attribute numbers from the
    // type.syntax Init, while the values still come from this AGDcl's numbers in core Init.
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nt][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nt][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nt][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // The forward is chosen by looking the attribute up in env, which is built from defs: this
    // declaration defines no names itself, so defs is given here and not taken from the forward.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // ConsCell.nil is the empty list, so this production's own base contribution to defs is
      // empty.
      return common.ConsCell.nil;
    }});
  }

  /**
   * One factory instance, through which other code can build this production from positional
   * arrays.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public Factory() { super(); }
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children[0] to children[7] in child order and annotations[0] as the location; the
      // origin context is not passed on.
      return new PattributionDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Built inside out: a function of eight positional children plus the named argument
      // location, applied in turn to each child type, then Location, and finally the result type
      // AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:attributionDcl";
    }
  }
}
