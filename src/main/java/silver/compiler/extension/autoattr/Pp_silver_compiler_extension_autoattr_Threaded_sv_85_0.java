/*
 * Represents one tree node of the form `'direction' '=' d::Direction` for the OptDirectionMod
 * nonterminal. The node has three children: a direction keyword token, an equals token and a
 * Direction. Each child is kept as given, possibly unevaluated, and is forced on first typed
 * access. Attribute equations live in static tables indexed by attribute number and shared by
 * every instance, and initProductionAttributeDefinitions fills the unparse and reversed entries,
 * both computed from child d. The nested Prodleton rebuilds a node from an AST after checking its
 * result type, child count and annotations, while Factory builds one directly from a children
 * array.
 */
package silver.compiler.extension.autoattr;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0 extends NOptDirectionMod {
  /**
   * Child positions are 0 for the keyword token, 1 for the equals token and 2 for the Direction;
   * the getChild and getChildLazy switches and the child arrays below all use this numbering.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i_d = 2;
  /**
   * Only position 2 names a nonterminal type; the two token positions hold null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:extension:autoattr:Direction"};
  /**
   * This count from Init sizes every per-local array below, so all of them have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_85_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Instance lookups such as getSynthesized and getForwardInheritedAttributes index these shared
   * arrays directly; a slot never assigned reads as null, and an index past the end throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer length 3 gives one slot per child, but only slot 2 receives an inner array in the
   * static blocks below; slots 0 and 1 stay null.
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
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static { childInheritedAttributes[2] = new common.Lazy[silver.compiler.extension.autoattr.NDirection.num_inh_attrs]; }
  static { childTransInheritedAttributes[2]  = new common.Lazy[silver.compiler.extension.autoattr.NDirection.num_syn_attrs][]; }
  static { childTransDecSites[2]  = new common.Lazy[silver.compiler.extension.autoattr.NDirection.num_syn_attrs]; }
  /**
   * Children are stored exactly as passed, possibly still as thunks, and are forced later by the
   * typed getters.
   */
  public Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_2, final Object c__G_1, final Object c_d) {
    // isUniqueInvocation goes only to the superclass constructor; this class keeps no copy.
    super(isUniqueInvocation);
    
    
    this.child__G_2 = c__G_2;
    
    this.child__G_1 = c__G_1;
    
    this.child_d = c_d;
  }
  /**
   * The shorter constructors supply the defaults: isUniqueInvocation false and origin null.
   */
  public Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(final NOriginInfo origin, final Object c__G_2, final Object c__G_1, final Object c_d) {
    this(origin, false, c__G_2, c__G_1, c_d);
  }
  public Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(final boolean isUniqueInvocation, final Object c__G_2, final Object c__G_1, final Object c_d) {
    this(null, isUniqueInvocation, c__G_2, c__G_1, c_d);
  }
  public Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(final Object c__G_2, final Object c__G_1, final Object c_d) {
    this(null, c__G_2, c__G_1, c_d);
  }
  public final silver.compiler.extension.autoattr.TDirection_kwd getChild__G_2() {
    // demand forces a possibly lazy value, and the cast throws ClassCastException if the result is
    // of another type.
    final silver.compiler.extension.autoattr.TDirection_kwd result = (silver.compiler.extension.autoattr.TDirection_kwd) (common.Util.demand(this.child__G_2));
    // The forced value replaces the stored one, so later calls and getChildLazy see the evaluated
    // child without forcing it again.
    this.child__G_2 = result;
    return result;
  }
  private Object child__G_2;
  public final silver.compiler.definition.core.TEqual_t getChild__G_1() {
    final silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t) (common.Util.demand(this.child__G_1));
    this.child__G_1 = result;
    return result;
  }
  private Object child__G_1;
  public final silver.compiler.extension.autoattr.NDirection getChild_d() {
    final silver.compiler.extension.autoattr.NDirection result = (silver.compiler.extension.autoattr.NDirection) (common.Util.demand(this.child_d));
    this.child_d = result;
    return result;
  }
  private Object child_d;
  @Override
  public Object getChild(final int i) {
    // Forces the requested child; any index other than 0, 1 or 2 yields null instead of throwing.
    switch (i) {
      case 0 : {
        return this.getChild__G_2();
      }
      case 1 : {
        return this.getChild__G_1();
      }
      case 2 : {
        return this.getChild_d();
      }
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored object without forcing it, so the result is a thunk until the matching
    // typed getter has run.
    switch (i) {
      case 0 : {
        return this.child__G_2;
      }
      case 1 : {
        return this.child__G_1;
      }
      case 2 : {
        return this.child_d;
      }
      default:
        return null;
    }
  }
  public common.Lazy getChildDecSite(final int i) {
    // No child of this production has a declaration site, so every index gives null.
    switch (i) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  public common.Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  public common.Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // The two token children are reused exactly as stored, but d is replaced by the undecorated
    // form taken from the decorated context. The new node therefore starts with no attributes
    // computed.
    return new silver.compiler.extension.autoattr.Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(this.child__G_2, this.child__G_1, context.childUndecoratedLazy(i_d));
  }
  @Override
  public boolean hasForward() {
    // Since this returns false, evalForward should never be called, and it throws if it is.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0 erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  @Override
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  @Override
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0";
  }
  public final common.TypeRep getType() {
    // Each child is forced in turn, 0, 1 and then 2, and its runtime type is unified with the
    // expected base type. The first mismatch is wrapped in a TraceException that names the failing
    // child, and the later children are not checked.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Direction_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Direction"), common.Reflection.getType(this.getChild_d()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0'", e);
    }
    
    // The result type is fixed, because the production builds only OptDirectionMod values.
    return new common.BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod");
  }
  /**
   * Fills the unparse and reversed slots of the shared table. Until this runs, getSynthesized
   * returns null for those indexes.
   */
  static void initProductionAttributeDefinitions() {
    // Initialize the synthesized attribute defs to the table
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Uses the String Semigroup append to join the literal " direction=" with d's unparse,
        // which is passed lazily. For example, if d unparses as "x", the result is " direction=x".
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {  new common.StringCatter(" direction="), context.childDecoratedSynthesizedLazy(i_d, silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction) }, null);
      }
    };
    
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod] = 
    new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // reversed is copied straight from child d's own reversed attribute, so this production
        // adds no logic of its own.
        return ((context.childDecorated(i_d)).synthesized(Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction));
      }
    };
    
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0> {
    @Override
    public Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assert runs only when assertions are enabled. Without them, arrays of unequal length
      // go on to the checks below.
      assert (annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod");
      // The requested result type has to unify with OptDirectionMod, or reification stops before
      // any child is read.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0 AST.");
      }
      // The AST must have exactly three children, in the same order as the constructor parameters.
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0 expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so an AST that carries any annotation name is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_2 = null;
      Object c__G_1;
      try {
        // Children are reified in order, each against its expected type. A failure is wrapped with
        // the production name, the child's name, the child count 3 and its index, so the error
        // points to the exact child.
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Direction_kwd"), childASTs[0]);
        c__G_1 = null;
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0", "_G_2", 3, 0, e);
      }
      Object c_d;
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
        c_d = null;
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0", "_G_1", 3, 1, e);
      }
      try {
        c_d = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Direction"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0", "d", 3, 2, e);
      }
      return new Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(c__G_2, c__G_1, c_d);
    }
    @Override
    public Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0 constructDirect(final Object[] children, final Object[] annos) {
      // counter walks positions 0 to 2 of children, which must hold at least three entries. annos
      // is ignored because the production has no annotations.
      int counter = 0;
      final Object c__G_2 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_d = children[counter];
      counter++;
      counter = 0;
      return new Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(c__G_2, c__G_1, c_d);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NOptDirectionMod> getNonterminalton() {
      return NOptDirectionMod.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // A readable signature that shows the two tokens and the d child producing OptDirectionMod.
      return " => top::OptDirectionMod ::= 'direction' '=' d::Direction ";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    /**
     * Exposes the inherited-attribute names and the per-child tables to reflection code that works
     * through the Prodleton.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton instance, returned by every node's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0> prodleton = new Prodleton();
  public static final common.NodeFactory<NOptDirectionMod> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NOptDirectionMod> {
    @Override
    public final NOptDirectionMod invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the first three array entries as the children in constructor order; originCtx and
      // annotations are ignored, and a shorter array throws ArrayIndexOutOfBoundsException.
      return new Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(children[0], children[1], children[2]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Builds the curried type Direction_kwd -> Equal_t -> Direction -> OptDirectionMod. A
      // three-argument FunctionTypeRep is applied to each parameter type in order, and then to the
      // result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:extension:autoattr:Direction_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:extension:autoattr:Direction")), new common.BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_85_0";
    }
  }
}
