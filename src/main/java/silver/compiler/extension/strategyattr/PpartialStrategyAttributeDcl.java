/*
 * Builds the AGDcl syntax-tree node for a declaration shaped 'partial' 'strategy' 'attribute'
 * a::Name '=' e::StrategyExpr_c ';', with seven children and one location annotation. Each child
 * is stored as a plain Object and passed through common.Util.demand on first read. The static
 * attribute tables are allocated in the static block and then filled by
 * initProductionAttributeDefinitions, which supplies the unparse text and passes a's name into e
 * as givenGenName. The node's meaning comes by forwarding: evalForward builds a
 * strategyAttributeDcl from a's undecorated name, e's ast and the decorated term's location. The
 * nested Prodleton rebuilds the node from reflected ASTs after checking type, child count and
 * annotations, and Factory builds it from positional arrays.
 */
package silver.compiler.extension.strategyattr;

public final class PpartialStrategyAttributeDcl extends silver.compiler.definition.core.NAGDcl {

  /**
   * Child positions in declaration order, 0 through 6. Only i_a (3) and i_e (5) are nonterminal
   * children that get decorated; the others are terminals. The same numbers index getChild,
   * getChildLazy and the child attribute tables.
   */
  public static final int i__G_6 = 0; 
  public static final int i__G_5 = 1; 
  public static final int i__G_4 = 2; 
  public static final int i_a = 3; 
  public static final int i__G_2 = 4; 
  public static final int i_e = 5; 
  public static final int i__G_0 = 6; 
  /**
   * One entry per child position. Only the two nonterminal children, at 3 and 5, carry a type
   * name; terminal positions hold null.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null, };

  /**
   * Sizes every local-attribute table below, so they all accept the same range of keys.
   */
  public final static int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_partialStrategyAttributeDcl;
  
  /**
   * Local attribute names by index, returned by getNameOfLocalAttr; it has num_local_attrs slots.
   */
  public final static String[] occurs_local = new String[num_local_attrs];
  
  
  /**
   * Indexed by the inherited-attribute index of AGDcl and read through
   * getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
  
  /**
   * Indexed by AGDcl synthesized-attribute index. initProductionAttributeDefinitions sets the
   * unparse slot; getSynthesized returns null for any slot left unset.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
  /**
   * Seven outer slots, one per child. Only slots 3 and 5 get inner arrays in the static block, so
   * getChildInheritedAttributes returns null for terminal positions 0, 1, 2, 4 and 6.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  
  /**
   * Outer index is the child, middle index a synthesized attribute of that child; the innermost
   * arrays are never allocated here.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
  
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
  
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  
  /**
   * Holds -1 for each of the seven children, meaning no child is tied to an inherited-context type
   * variable.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Attribute slots for the decorated children: a::Name (3) and e::StrategyExpr_c (5).
  static {
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    // The trans tables are sized by the child's synthesized-attribute count, not its inherited
    // count, because they are keyed by synthesized attribute.
    childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
    childInheritedAttributes[5] = new common.Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_inh_attrs];
    childTransInheritedAttributes[5] = new common.Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_syn_attrs][];
    childTransDecSites[5] = new common.Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_syn_attrs];
  }
  
  /**
   * Child fields are typed Object so they can hold either an unevaluated value or the value
   * itself. Each getter replaces the field with the demanded result.
   */
  private Object child_partial;
  
  /**
   * The cast fixes the child's Java type. Writing tmp back means later calls hand demand a value
   * that has already been demanded. Every getter below follows this pattern.
   */
  @SuppressWarnings({"unchecked"})
  public final silver.compiler.extension.strategyattr.TPartial_kwd getChild__G_6() {
    silver.compiler.extension.strategyattr.TPartial_kwd tmp = (silver.compiler.extension.strategyattr.TPartial_kwd)common.Util.demand(child_partial);
    child_partial = tmp;
    return tmp;
  }
  
  private Object child_strategy;
  
  @SuppressWarnings({"unchecked"})
  public final silver.compiler.extension.strategyattr.TStrategy_kwd getChild__G_5() {
    silver.compiler.extension.strategyattr.TStrategy_kwd tmp = (silver.compiler.extension.strategyattr.TStrategy_kwd)common.Util.demand(child_strategy);
    child_strategy = tmp;
    return tmp;
  }
  
  private Object child_attribute;
  
  @SuppressWarnings({"unchecked"})
  public final silver.compiler.definition.core.TAttribute_kwd getChild__G_4() {
    silver.compiler.definition.core.TAttribute_kwd tmp = (silver.compiler.definition.core.TAttribute_kwd)common.Util.demand(child_attribute);
    child_attribute = tmp;
    return tmp;
  }
  
  /**
   * Nonterminal child a. Its decorated form feeds the unparse text, the givenGenName of e and the
   * forward.
   */
  private Object child_a;
  
  @SuppressWarnings({"unchecked"})
  public final silver.compiler.definition.core.NName getChild_a() {
    silver.compiler.definition.core.NName tmp = (silver.compiler.definition.core.NName)common.Util.demand(child_a);
    child_a = tmp;
    return tmp;
  }
  
  private Object child_equal;
  
  @SuppressWarnings({"unchecked"})
  public final silver.compiler.definition.core.TEqual_t getChild__G_2() {
    silver.compiler.definition.core.TEqual_t tmp = (silver.compiler.definition.core.TEqual_t)common.Util.demand(child_equal);
    child_equal = tmp;
    return tmp;
  }
  
  /**
   * Nonterminal child e. Its ast and unparse attributes are read when the node forwards or
   * unparses.
   */
  private Object child_e;
  
  @SuppressWarnings({"unchecked"})
  public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_e() {
    silver.compiler.extension.strategyattr.NStrategyExpr_c tmp = (silver.compiler.extension.strategyattr.NStrategyExpr_c)common.Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }
  
  private Object child_semi;
  
  @SuppressWarnings({"unchecked"})
  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    silver.compiler.definition.core.TSemi_t tmp = (silver.compiler.definition.core.TSemi_t)common.Util.demand(child_semi);
    child_semi = tmp;
    return tmp;
  }
  
  /**
   * Primary constructor, and the only one that stores the children. The origin argument is not
   * kept by this constructor; isUniqueInvocation and location go to the NAGDcl constructor.
   */
  public PpartialStrategyAttributeDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_partial, final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    super(isUniqueInvocation, location);
    this.child_partial = c_partial;
this.child_strategy = c_strategy;
this.child_attribute = c_attribute;
this.child_a = c_a;
this.child_equal = c_equal;
this.child_e = c_e;
this.child_semi = c_semi;
    
    
  }
  
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PpartialStrategyAttributeDcl(final silver.core.NOriginInfo origin, final Object c_partial, final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(origin, false, c_partial, c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
    
  }

  
  /**
   * Delegates with a null origin.
   */
  public PpartialStrategyAttributeDcl(final boolean isUniqueInvocation, final Object c_partial, final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(null, isUniqueInvocation, c_partial, c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
    
  }
  /**
   * Shortest form, used by evalUndecorate, reify, constructDirect and Factory. It chains through
   * the origin constructor, so origin is null and isUniqueInvocation is false.
   */
  public PpartialStrategyAttributeDcl(final Object c_partial, final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(null, c_partial, c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
  }
  
  /**
   * Demands and returns the child at a position. Index 3 gives the NName and 5 gives the
   * NStrategyExpr_c. Any index outside 0..6, such as 7 or -1, returns null instead of throwing.
   */
  public final Object getChild(int index) {
    switch(index) {
      case 0: return getChild__G_6();
      case 1: return getChild__G_5();
      case 2: return getChild__G_4();
      case 3: return getChild_a();
      case 4: return getChild__G_2();
      case 5: return getChild_e();
      case 6: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Same index mapping as getChild, but returns the stored field without demanding it. The field
   * is either the original lazy value or the value a getter wrote back.
   */
  public final Object getChildLazy(int index) {
    switch(index) {
      case 0: return child_partial;
      case 1: return child_strategy;
      case 2: return child_attribute;
      case 3: return child_a;
      case 4: return child_equal;
      case 5: return child_e;
      case 6: return child_semi;
      default: return null;
    }
  }
  
  /**
   * The switch has no cases, so every index returns null.
   */
  public final common.Lazy getChildDecSite(int index) {
    switch(index) {
      
    }
    return null;
  }
  
  /**
   * Matches the seven entries of childTypes and the length that reify requires.
   */
  public final int getNumberOfChildren() {
    return 7;
  }
  
  /**
   * Plain array read. Unset slots give null, and an index past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  /**
   * Rebuilds an undecorated copy. Terminal children are reused from their fields, while a (3) and
   * e (5) are taken as undecorated lazies from the decorated context. The location annotation is
   * carried over unchanged.
   */
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PpartialStrategyAttributeDcl(child_partial, child_strategy, child_attribute, ((common.DecoratedNode)context).childUndecoratedLazy(3), child_equal, ((common.DecoratedNode)context).childUndecoratedLazy(5), child_semi, anno_silver_core_location);
  }
  
  /**
   * Returning true makes the runtime use evalForward for attributes this production does not
   * define itself.
   */
  @Override public final boolean hasForward() { return true; }
  
  /**
   * Forwards to strategyAttributeDcl with two false flags, a's decorated child turned back into
   * its undecorated term, two empty lists, e's ast synthesized attribute read lazily, and a
   * location thunk. Only child indices 3 and 5 are read from the context.
   */
  public final common.Node evalForward(final common.DecoratedNode context) {
    return new silver.compiler.extension.strategyattr.PstrategyAttributeDcl(false, java.lang.Boolean.valueOf(false), (common.Thunk.<Object>transformUndecorate(((common.DecoratedNode)context).childDecoratedLazy(3))), common.ConsCell.nil, common.ConsCell.nil, ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(5, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // Evaluated only when demanded. It recovers the term that was decorated in this context
        // and reads its location annotation, so the forward carries the source location of this
        // declaration.
        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast((silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(((common.DecoratedNode)context).getNode(), null), context)))).getAnno_silver_core_location();
      }
    }));
  }
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * The count is fixed when the class loads, taken from the Init constant.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  /**
   * Same production name as Prodleton.getName and Factory.toString. The type checks and error
   * messages below also use this name.
   */
  public final String getName() {
    return "silver:compiler:extension:strategyattr:partialStrategyAttributeDcl";
  }
  
  /**
   * Checks each child in order 0..6 by unifying its runtime type with the expected base type. The
   * first mismatch throws SilverInternalError, which is wrapped in a TraceException naming that
   * child, so later children are not checked. On success the node's type is AGDcl.
   */
  public final common.TypeRep getType() {
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd"), common.Reflection.getType(this.getChild__G_6()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), common.Reflection.getType(this.getChild__G_5()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_4()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    
    try {
      // Demanding child a here may force its lazy value. A failure inside that evaluation that
      // surfaces as a SilverException is reported under child 'a'.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_a()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    
    try {
      // Same check for e. A StrategyExpr_c node whose runtime type does not unify stops the method
      // before the Semi_t child is checked.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(this.getChild_e()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  
  /**
   * Fills the two attribute equations this production defines. Calling this static method first
   * initializes the class, so the static block has allocated childInheritedAttributes[5] before
   * the givenGenName slot is written. Otherwise that write would fail with a NullPointerException.
   */
  static void initProductionAttributeDefinitions() {
    
    // The unparse output is "partial strategy attribute " + a.unparse + "=" + e.unparse + ";". The leading
    // "partial" keyword is emitted. For example, with a named s and e unparsing to id, the
    // result is "partial strategy attribute s=id;". Each append after the first is wrapped in a thunk, so
    // the right-hand parts are only computed when demanded.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(((common.DecoratedNode)context).getNode(), null), new Object[] {(new common.StringCatter ("partial strategy attribute ")), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(((common.DecoratedNode)context).getNode(), null), new Object[] {((common.DecoratedNode)context).childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(((common.DecoratedNode)context).getNode(), null), new Object[] {(new common.StringCatter ("=")), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(((common.DecoratedNode)context).getNode(), null), new Object[] {((common.DecoratedNode)context).childDecoratedSynthesizedLazy(5, silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), (new common.StringCatter (";"))}, null);
      }
    })}, null);
      }
    })}, null);
      }
    })}, null);
      }
    };
    
    // Decorates e with givenGenName equal to the name synthesized by decorated child a. For a
    // declaration whose a has name s, e receives s.
    childInheritedAttributes[5][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((common.DecoratedNode)context).childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    
  }
  
  /**
   * Reflection entry for this production. It rebuilds nodes from generic ASTs and reports child
   * count, annotation count, child types and names.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpartialStrategyAttributeDcl> {
    /**
     * Validates before building anything: the requested result type must unify with AGDcl, exactly
     * seven child ASTs must be present, and the annotation names must equal exactly
     * ["silver:core:location"]. Children are then reified in order, and the first failure stops
     * the rest.
     */
    public final PpartialStrategyAttributeDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled. Without them, a length mismatch surfaces
      // later through the annotation-name comparison or the array access.
      assert annotationNames.length == annotationASTs.length;
      
      // Location is the only annotation, so its AST is always at index 0 once the name check has
      // passed.
      int locationIndex = 0;
  
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        // The message quotes both types, for example a request for some other nonterminal type
        // against AGDcl.
        if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:partialStrategyAttributeDcl AST.");
      }
  
      if(childASTs.length != 7)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:partialStrategyAttributeDcl expected 7 child(ren), but got " + childASTs.length + ".");
      
      {
        String[] expectedAnnotationNames =
          { "silver:core:location", };
        // Arrays.equals compares order and length, so an empty annotation list or an extra
        // annotation both fail here. namesToString prints "none" for an empty actual list.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:partialStrategyAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
  
      Object c_partial = null;
      
      try {
        c_partial = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException se) {
        // The exception records the production, the child name, the expected child count of 7 and
        // this child's index 0. Each later block passes its own name and index 1 through 6.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_6", 7, 0, se);
      }
      Object c_strategy = null;
      
      try {
        c_strategy = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_5", 7, 1, se);
      }
      Object c_attribute = null;
      
      try {
        c_attribute = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_4", 7, 2, se);
      }
      Object c_a = null;
      
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "a", 7, 3, se);
      }
      Object c_equal = null;
      
      try {
        c_equal = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_2", 7, 4, se);
      }
      Object c_e = null;
      
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[5]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "e", 7, 5, se);
      }
      Object c_semi = null;
      
      try {
        c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_0", 7, 6, se);
      }
      
      Object location = null;
      try {
        // Reified as silver:core:Location. A failure is reported as an annotation error rather
        // than a child error.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "silver:core:location", e);
      }
      
  
      // All children are passed as reified values, and origin and isUniqueInvocation take their
      // defaults through the shortest constructor.
      return new PpartialStrategyAttributeDcl(c_partial, c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
    }
  
    /**
     * Reads the children by position in constructor order. There is no length check, so arrays
     * shorter than seven children or one annotation throw ArrayIndexOutOfBoundsException.
     */
    public final PpartialStrategyAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_partial = children[counter]; counter++;
      Object c_strategy = children[counter]; counter++;
      Object c_attribute = children[counter]; counter++;
      Object c_a = children[counter]; counter++;
      Object c_equal = children[counter]; counter++;
      Object c_e = children[counter]; counter++;
      Object c_semi = children[counter]; counter++;
  
      // The counter is reset because annotations come in their own array, starting at index 0.
      counter = 0;
      Object location = annos[counter]; counter++;
  
      return new PpartialStrategyAttributeDcl(c_partial, c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
    }
  
  
    public final String getName() {
      return "silver:compiler:extension:strategyattr:partialStrategyAttributeDcl";
    }
  
    /**
     * Ties this production to the AGDcl nonterminal's shared descriptor.
     */
    public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
  
    /**
     * Human-readable signature, listing the terminal children by their literal text.
     */
    public final String getTypeUnparse() { return "top::AGDcl ::= 'partial' 'strategy' 'attribute' a::Name '=' e::StrategyExpr_c ';' "; }
  
    public final int getChildCount() { return 7; }
    public final int getAnnoCount() { return 1; }
  
    /**
     * This class declares no occurs_inh, so the reference resolves to the static field inherited
     * from a supertype.
     */
    public final String[] getOccursInh() { return PpartialStrategyAttributeDcl.occurs_inh; }
  
    public final String[] getChildTypes() { return childTypes; }
    /**
     * Returns the shared static table, so callers see the slots filled by
     * initProductionAttributeDefinitions.
     */
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  
  }
  
  /**
   * Single shared instance, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PpartialStrategyAttributeDcl> prodleton = new Prodleton();
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    /**
     * The origin context is not used. children must hold the seven children in constructor order
     * and annotations[0] the location, as in constructDirect.
     */
    public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext context, final Object[] children, final Object[] annotations) {
      return new PpartialStrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried type built inside out: a seven-child function with the named parameter location is
      // applied to each child type in order, then to Location, and finally to the result AGDcl.
      // The order must match the constructor's parameter order.
      return (new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {"location"}), (new common.BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd")))), (new common.BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd")))), (new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")))), (new common.BaseTypeRep("silver:compiler:definition:core:Name")))), (new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")))), (new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")))), (new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")))), (new common.BaseTypeRep("silver:core:Location")))), (new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"))));
    }
  
    public final String toString() {
      return "silver:compiler:extension:strategyattr:partialStrategyAttributeDcl";
    }
  
  }
  
  /**
   * Shared factory instance, exposed as a generic AGDcl NodeFactory.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

  @Override
  public final common.RTTIManager.Prodleton<PpartialStrategyAttributeDcl> getProdleton() {
    return prodleton;
  }
}
