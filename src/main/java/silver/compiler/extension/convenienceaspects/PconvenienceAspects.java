/*
 * Node class for the convenience-aspects declaration. It holds four children that may arrive
 * unevaluated and are forced on first access through the typed getters. Its meaning comes from
 * evalForward, which collects the match rules, groups them, passes each group to
 * extractAspectAgDclFromRuleList and joins the results. The static tables give the attribute
 * machinery per-child and per-local slots. Prodleton rebuilds the node from an AST and Factory
 * builds it directly; both take the four children in order and then the location annotation.
 */
package silver.compiler.extension.convenienceaspects;

/**
 * Node for the production top::AGDcl ::= attr::QNameAttrOccur aspectLHS::Decorated ConvAspectLHS
 * eqKind::ConvenienceAspectEquationKind ml::MRuleList: the abstract form of a convenience aspect.
 * It forwards to one aspect declaration per production matched by the rules (the rules whose head
 * patterns name the same production go into one aspect, in order of first appearance), appended;
 * if building any of them gave messages, it forwards to an error declaration holding them all.
 */
public final class PconvenienceAspects extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child positions; they index getChild, getChildLazy, the per-child tables and the children
   * arrays that Factory and constructDirect take.
   */
  public static final int i_attr = 0;
  public static final int i_aspectLHS = 1;
  public static final int i_eqKind = 2;
  public static final int i_ml = 3;
  /**
   * The aspectLHS entry is null because that child is already a Decorated value, not a plain
   * nonterminal; for the same reason the static block allocates nothing for position 1.
   */
  public static final String childTypes[] = new String[] { "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:compiler:extension:patternmatching:MRuleList" };
  /**
   * Read from Init when this class loads. Init declares that counter as 0 and none of its index
   * constants bumps it, so each local table below has length 0 there.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the inherited and synthesized counts this class gets from its AGDcl superclass.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child; each row stays null until the static block fills it.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Child 0, attr: one slot per inherited attribute of QNameAttrOccur, and one per synthesized
    // attribute in the two Trans tables.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs];
    // Children 2 (eqKind) and 3 (ml) follow the same pattern, each with its own nonterminal's
    // counts.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.num_syn_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
    childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_syn_attrs];
  }

  /**
   * Each field starts as whatever the constructor received, possibly a thunk, and its getter
   * overwrites it with the forced value.
   */
  private Object child_attr;
  private Object child_aspectLHS;
  private Object child_eqKind;
  private Object child_ml;

  /**
   * Primary constructor. The others default origin to null and isUniqueInvocation to false, and
   * the superclass gets the unique-invocation flag and the location.
   */
  public PconvenienceAspects(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object c_aspectLHS, final Object c_eqKind, final Object c_ml, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_attr = c_attr;
    this.child_aspectLHS = c_aspectLHS;
    this.child_eqKind = c_eqKind;
    this.child_ml = c_ml;
  }
  public PconvenienceAspects(final silver.core.NOriginInfo origin, final Object c_attr, final Object c_aspectLHS, final Object c_eqKind, final Object c_ml, final Object a_silver_core_location) {
    this(origin, false, c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
  }
  public PconvenienceAspects(final boolean isUniqueInvocation, final Object c_attr, final Object c_aspectLHS, final Object c_eqKind, final Object c_ml, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
  }
  public PconvenienceAspects(final Object c_attr, final Object c_aspectLHS, final Object c_eqKind, final Object c_ml, final Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() {
    // The demanded result replaces the stored field, so a later call reads the value instead of
    // evaluating again.
    final silver.compiler.definition.core.NQNameAttrOccur result = (silver.compiler.definition.core.NQNameAttrOccur) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }

  /**
   * Unlike the other children, this one is typed DecoratedNode, because the node receives an
   * already decorated ConvAspectLHS.
   */
  public final common.DecoratedNode getChild_aspectLHS() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_aspectLHS);
    child_aspectLHS = result;
    return result;
  }

  public final silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind getChild_eqKind() {
    final silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind result = (silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind) common.Util.demand(child_eqKind);
    child_eqKind = result;
    return result;
  }

  public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
    final silver.compiler.extension.patternmatching.NMRuleList result = (silver.compiler.extension.patternmatching.NMRuleList) common.Util.demand(child_ml);
    child_ml = result;
    return result;
  }

  /**
   * Forces the chosen child; any index other than 0 to 3 gives null.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_attr();
      case 1: return getChild_aspectLHS();
      case 2: return getChild_eqKind();
      case 3: return getChild_ml();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so a child that is still a thunk comes back
   * unevaluated.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_attr;
      case 1: return child_aspectLHS;
      case 2: return child_eqKind;
      case 3: return child_ml;
      default: return null;
    }
  }

  /**
   * No child records a declaration site, so every index gives null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * The tables are static, so every instance of this production returns the same arrays from these
   * getters.
   */
  @Override public common.Lazy getSynthesized(final int index) {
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

  /**
   * Rebuilds the node from the undecorated forms of attr, eqKind and ml. aspectLHS is passed as
   * stored, since it was decorated before it arrived, and the location annotation is copied
   * unchanged.
   */
  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PconvenienceAspects(context.childUndecoratedLazy(i_attr), child_aspectLHS, context.childUndecoratedLazy(i_eqKind), context.childUndecoratedLazy(i_ml), anno_silver_core_location);
  }

  /**
   * Returning true makes the runtime use evalForward as this node's forward.
   */
  @Override public boolean hasForward() {
    return true;
  }

  /**
   * Lists the rules, groups them by the production their head pattern names, builds one
   * declaration per group and joins them. If any group reported messages, it returns a single
   * error declaration instead.
   */
  @Override public common.Node evalForward(final common.DecoratedNode context) {
    // A single origin context built from this node is shared by every helper call below.
    final common.OriginContext originCtx = new common.OriginContext(context.getNode(), null);
    // Location of the term that was decorated. It is computed only when first demanded and is
    // shared by every declaration built here, including the error, empty and append nodes.
    final Object loc = new common.Thunk<Object>(() -> ((silver.core.Alocation) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location());
    // env is taken lazily from this AGDcl's inherited env and passed unchanged to each
    // extractAspectAgDclFromRuleList call.
    final Object env = context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    // Flattens the undecorated ml child into a cons list of rules, starting from an empty
    // accumulator.
    final common.ConsCell rules = (common.ConsCell) common.Util.demand(PcollectMatchRulesfromMRuleList.invoke(originCtx, context.childUndecoratedLazy(i_ml), common.ConsCell.nil));
    // Group the rules by the production their head pattern names, keeping first-appearance order.
    final java.util.List<java.util.List<Object>> groups = new java.util.ArrayList<>();
    // Each rule is compared only with the first rule of each existing group. For example, rules
    // whose heads name prodA, prodB and prodA give the groups [1st, 3rd] and [2nd]. A rule that
    // matches no group starts a new one at the end.
    for (common.ConsCell l = rules; !l.nil(); l = l.tail()) {
      java.util.List<Object> home = null;
      for (final java.util.List<Object> g : groups) {
        if (PeqHeadPatternMatchRule.invoke(originCtx, g.get(0), l.head()).booleanValue()) {
          home = g;
          break;
        }
      }
      if (home == null) {
        home = new java.util.ArrayList<>();
        groups.add(home);
      }
      home.add(l.head());
    }
    common.ConsCell msgs = common.ConsCell.nil;
    final java.util.List<Object> dcls = new java.util.ArrayList<>();
    for (final java.util.List<Object> g : groups) {
      common.ConsCell group = common.ConsCell.nil;
      // Consing while walking the group backwards keeps the rules in their original order.
      for (int i = g.size() - 1; i >= 0; i--)
        group = new common.ConsCell(g.get(i), group);
      // Each call returns a pair: the declaration for that group first, and the messages found
      // while building it second.
      final silver.core.Ppair p = (silver.core.Ppair) common.Util.demand(PextractAspectAgDclFromRuleList.invoke(originCtx, group, child_aspectLHS,
        context.childUndecoratedLazy(i_attr), context.childUndecoratedLazy(i_eqKind), loc, env));
      dcls.add(p.getChild_fst());
      // Messages from every group are gathered in group order, so a later group still adds its
      // messages after an earlier one has reported some.
      msgs = common.AppendCell.append(msgs, (common.ConsCell) common.Util.demand(p.getChild_snd()));
    }
    // Any message at all discards every built declaration, and the node forwards to one error
    // declaration holding all the messages at this node's location.
    if (!msgs.nil())
      return new silver.compiler.definition.core.PerrorAGDcl(false, msgs, loc);
    // emptyAGDcl survives as the result only when there are no groups, that is, when the rule list
    // is empty.
    common.Node result = new silver.compiler.definition.core.PemptyAGDcl(false, loc);
    // Folds from the right: for declarations d0, d1, d2 the result is append(d0, append(d1, d2)).
    // The last declaration is forced and used as is rather than appended to the empty one, so a
    // single group forwards straight to its declaration.
    for (int i = dcls.size() - 1; i >= 0; i--)
      result = i == dcls.size() - 1 ? (common.Node) common.Util.demand(dcls.get(i)) : new silver.compiler.definition.core.PappendAGDcl(false, dcls.get(i), result, loc);
    return result;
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
    return "silver:compiler:extension:convenienceaspects:convenienceAspects";
  }

  /**
   * Forces each child and checks that its runtime type unifies with the declared one. A failure is
   * rethrown as a TraceException naming that child; when all four children unify, the type is
   * AGDcl.
   */
  @Override public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), common.Reflection.getType(getChild_aspectLHS()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'aspectLHS' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), common.Reflection.getType(getChild_eqKind()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'eqKind' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), common.Reflection.getType(getChild_ml()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Empty: this production installs no attribute equations of its own, but Init still calls it
   * before registering prodleton.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PconvenienceAspects> {
    /**
     * Rebuilds the node from an AST. The requested result type must unify with AGDcl, there must
     * be exactly four children, and the annotation names must be exactly the single location name;
     * each child is then reified against its declared type.
     */
    @Override public PconvenienceAspects reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:convenienceAspects AST.");
      }
      if(childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_attr = null;
      try {
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        // Errors are wrapped with the child's name, the child count and the child's position, so a
        // failure points at the exact child.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "attr", 4, 0, e);
      }
      Object c_aspectLHS = null;
      try {
        // aspectLHS is reified as a Decorated ConvAspectLHS, matching the type its getter returns.
        c_aspectLHS = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "aspectLHS", 4, 1, e);
      }
      Object c_eqKind = null;
      try {
        c_eqKind = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "eqKind", 4, 2, e);
      }
      Object c_ml = null;
      try {
        c_ml = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[3]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "ml", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        // annotationASTs[0] can be read here because the name check above already required exactly
        // one annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "silver:core:location", e);
      }
      return new PconvenienceAspects(c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
    }

    /**
     * Children go in positions 0 to 3 and the location annotation in annos[0], in the same layout
     * that Factory uses.
     */
    @Override public PconvenienceAspects constructDirect(final Object[] children, final Object[] annos) {
      return new PconvenienceAspects(children[0], children[1], children[2], children[3], annos[0]);
    }
    @Override public String getName() {
      return "silver:compiler:extension:convenienceaspects:convenienceAspects";
    }
    @Override public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::AGDcl ::= attr::QNameAttrOccur aspectLHS::Decorated ConvAspectLHS eqKind::ConvenienceAspectEquationKind ml::MRuleList ";
    }
    @Override public int getChildCount() {
      return 4;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    /**
     * occurs_inh is not declared in this class, so the reference resolves to a static field
     * inherited from the superclass.
     */
    public String[] getOccursInh() {
      return PconvenienceAspects.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public common.RTTIManager.Prodleton<PconvenienceAspects> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instance, returned by getProdleton and registered with RTTIManager by Init.
   */
  public static final common.RTTIManager.Prodleton<PconvenienceAspects> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    /**
     * Same layout as constructDirect: four children, then the location as the only annotation.
     */
    @Override public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconvenienceAspects(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override public final common.TypeRep getType() {
      // Curried type: four positional parameters plus the named location, applied in order
      // QNameAttrOccur, Decorated ConvAspectLHS, ConvenienceAspectEquationKind, MRuleList, then
      // Location, and ending in AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override public final String toString() {
      return "silver:compiler:extension:convenienceaspects:convenienceAspects";
    }
  }

  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
}
