/*
 * Describes one kind of instance-declaration record, made of two types, a context, a list of type
 * variables and a string, and builds its attributes lazily on demand. Values come in through the
 * constructors, the reflective Prodleton or the Factory, and each is stored as a possibly
 * unevaluated child that a typed getter forces and caches. initProductionAttributeDefinitions
 * fills the shared static attribute tables once, and every instance reads from them with a
 * DecoratedNode context. compareTo for the oc child and isEqual both pattern-match the inherited
 * compareTo value against this same production, following forwards, before reading its children.
 */
package silver.compiler.modification.primitivepattern;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PhackUnparse;

/**
 * An InstDclInfo node whose children are i1 and i2 (types), oc (a context), tvs (a list of type
 * variables) and scrutineeTrans (a string), plus the sourceGrammar and sourceLocation annotations
 * held by the superclass. It has no forward, so every attribute it supports must come from the
 * static tables below.
 */
@SuppressWarnings("unused")
public final class PinhSubsetPatternConstraintDcl extends NInstDclInfo  {
  /**
   * Every other constructor delegates here. Children are stored as given, which may be thunks, and
   * are only forced later by the getters. The annotations and the uniqueness flag go to the
   * superclass, and origin is not kept on the instance.
   */
  public PinhSubsetPatternConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_i1, final Object child_i2, final Object child_oc, final Object child_tvs, final Object child_scrutineeTrans, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    this.child_i1 = child_i1;
    this.child_i2 = child_i2;
    this.child_oc = child_oc;
    this.child_tvs = child_tvs;
    this.child_scrutineeTrans = child_scrutineeTrans;
  }
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PinhSubsetPatternConstraintDcl(final NOriginInfo origin, final Object child_i1, final Object child_i2, final Object child_oc, final Object child_tvs, final Object child_scrutineeTrans, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, child_i1, child_i2, child_oc, child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Delegates with a null origin and keeps the given uniqueness flag.
   */
  public PinhSubsetPatternConstraintDcl(final boolean isUniqueInvocation, final Object child_i1, final Object child_i2, final Object child_oc, final Object child_tvs, final Object child_scrutineeTrans, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, child_i1, child_i2, child_oc, child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Shortest form, used by reify, constructDirect and Factory.invoke. It ends in the first
   * constructor with a null origin and isUniqueInvocation false.
   */
  public PinhSubsetPatternConstraintDcl(final Object child_i1, final Object child_i2, final Object child_oc, final Object child_tvs, final Object child_scrutineeTrans, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, child_i1, child_i2, child_oc, child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Child positions, shared by getChild, getChildLazy, the childTypes array and every
   * childDecorated or childAsIs lookup in the attribute equations. Reordering them would break all
   * of these at once.
   */
  public static final int i_i1 = 0;
  public static final int i_i2 = 1;
  public static final int i_oc = 2;
  public static final int i_tvs = 3;
  public static final int i_scrutineeTrans = 4;
  /**
   * Nonterminal type names by child position. tvs and scrutineeTrans hold null because they are a
   * list and a String, which the equations read with childAsIs instead of decorating them.
   */
  public static final String childTypes[] = new String[] {
    "silver:compiler:definition:type:Type",
    "silver:compiler:definition:type:Type",
    "silver:compiler:definition:type:Context",
    null,
    null
  };
  /**
   * The local-attribute count comes from the grammar's Init class, so every local table below is
   * sized from that single value.
   */
  public static final int num_local_attrs = silver.compiler.modification.primitivepattern.Init.count_local__ON__silver_compiler_modification_primitivepattern_inhSubsetPatternConstraintDcl;
  public static final String occurs_local[] = new String[num_local_attrs];

  /**
   * Sized by num_inh_attrs from the superclass. Because hasForward is false, nothing here is ever
   * consulted for a forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /**
   * Indexed by the InstDclInfo synthesized-attribute numbers from the Init classes. Slots stay
   * null until initProductionAttributeDefinitions assigns fullName, isEqual, typeScheme, typerep2
   * and transContext.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child (five). Only the nonterminal children 0 to 2 get an inner array in the
   * static block, so slots 3 and 4 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Children 0 and 1 are sized from NType's attribute counts and child 2 from NContext's. This
    // has to run before initProductionAttributeDefinitions writes
    // childInheritedAttributes[2][...], or that store would hit a null inner array.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NType.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NContext.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NContext.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NContext.num_syn_attrs];
  }

  private Object child_i1;
  /**
   * Util.demand forces the stored value if it is still lazy, and the result is written back so
   * later calls skip the force. A value of another type fails at the cast with a
   * ClassCastException.
   */
  public final NType getChild_i1() {
    NType tmp = (NType) Util.demand(child_i1);
    child_i1 = tmp;
    return tmp;
  }
  private Object child_i2;
  public final NType getChild_i2() {
    NType tmp = (NType) Util.demand(child_i2);
    child_i2 = tmp;
    return tmp;
  }
  private Object child_oc;
  public final NContext getChild_oc() {
    NContext tmp = (NContext) Util.demand(child_oc);
    child_oc = tmp;
    return tmp;
  }
  private Object child_tvs;
  /**
   * Same force-and-cache pattern. The list is kept undecorated and is read elsewhere through
   * childAsIs.
   */
  public final ConsCell getChild_tvs() {
    ConsCell tmp = (ConsCell) Util.demand(child_tvs);
    child_tvs = tmp;
    return tmp;
  }
  private Object child_scrutineeTrans;
  public final StringCatter getChild_scrutineeTrans() {
    StringCatter tmp = (StringCatter) Util.demand(child_scrutineeTrans);
    child_scrutineeTrans = tmp;
    return tmp;
  }
  @Override
  public final Object getChild(final int i) {
    // Returns the forced child for positions 0 to 4 and null for any other index, so callers do
    // not get an exception for a bad index.
    switch(i) {
    case 0: return getChild_i1();
    case 1: return getChild_i2();
    case 2: return getChild_oc();
    case 3: return getChild_tvs();
    case 4: return getChild_scrutineeTrans();
    default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int i) {
    // Unlike getChild, returns the field as stored. This may still be a thunk if the matching
    // getter has not run yet, and nothing is forced here.
    switch(i) {
    case 0: return child_i1;
    case 1: return child_i2;
    case 2: return child_oc;
    case 3: return child_tvs;
    case 4: return child_scrutineeTrans;
    default: return null;
    }
  }
  public final Lazy getChildDecSite(final int i) {
    // No child has a decoration site, so every index gives null.
    switch(i) {
    default: return null;
    }
  }

  /**
   * Must agree with the five child fields, with getChildCount in Prodleton and with the five-slot
   * child tables.
   */
  public final int getNumberOfChildren() {
    return 5;
  }

  public final Lazy getSynthesized(final int index) {
    // No bounds check. An index past num_syn_attrs throws ArrayIndexOutOfBoundsException, and an
    // attribute this production does not define returns null.
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public final Lazy[] getChildInheritedAttributes(final int i) {
    // Returns null for i = 3 or 4, because the static block only allocates inner arrays for
    // children 0 to 2.
    return childInheritedAttributes[i];
  }

  public final Lazy[][] getLocalTransInheritedAttributes(final int dcl) {
    return localTransInheritedAttributes[dcl];
  }
  public final Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  public final Lazy[] getLocalTransDecSites(final int dcl) {
    return localTransDecSites[dcl];
  }
  public final Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  /**
   * A single shared Prodleton and Factory per class. The runtime uses them to rebuild nodes
   * reflectively and to call the production as a function value.
   */
  public static final RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> prodleton = new Prodleton();
  public static final NodeFactory<NInstDclInfo> factory = new Factory();
  public static final class Prodleton extends RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> {
    /**
     * Rebuilds a node from an AST in stages: check the requested result type, check the child
     * count, check the exact annotation names, then reify each child and annotation against its
     * declared type. The first failing stage stops the call with an exception.
     */
    @Override public final PinhSubsetPatternConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String annotationNames[], final NAST annotationASTs[]) {
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      // resultType may contain type variables, and unify binds them to InstDclInfo. A request for
      // any other concrete type is rejected before any child is reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl AST.");
      }
      // For example, four child ASTs give "expected 5 child(ren), but got 4." and no child is
      // reified.
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String expectedAnnotationNames[] = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares by position, so the two names must appear in exactly the order
      // sourceGrammar, sourceLocation. The same two names in reverse order are rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object child_i1 = null;
      try {
        // Each child is reified against its own declared type. A SilverException is wrapped with
        // the child name, the total of 5 and the index, so the trace shows which child failed.
        child_i1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "i1", 5, 0, e);
      }
      Object child_i2 = null;
      try {
        child_i2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "i2", 5, 1, e);
      }
      Object child_oc = null;
      try {
        child_oc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "oc", 5, 2, e);
      }
      Object child_tvs = null;
      try {
        // The list child is described as the list constructor "[]" applied to TyVar, so each
        // element is checked as a TyVar.
        child_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "tvs", 5, 3, e);
      }
      Object child_scrutineeTrans = null;
      try {
        child_scrutineeTrans = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "scrutineeTrans", 5, 4, e);
      }
      Object anno_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // Annotations are taken from annotationASTs by position. This is only correct because the
        // earlier name check fixed the order.
        anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object anno_silver_compiler_definition_env_sourceLocation = null;
      try {
        anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Children and annotations are passed eagerly, already reified, and no origin is recorded.
      return new PinhSubsetPatternConstraintDcl(child_i1, child_i2, child_oc, child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public final PinhSubsetPatternConstraintDcl constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      final Object child_i1 = children[i++];
      final Object child_i2 = children[i++];
      final Object child_oc = children[i++];
      final Object child_tvs = children[i++];
      final Object child_scrutineeTrans = children[i++];
      // The counter is reset so the annotation array is read from its own index 0.
      i = 0;
      final Object anno_silver_compiler_definition_env_sourceGrammar = annotations[i++];
      final Object anno_silver_compiler_definition_env_sourceLocation = annotations[i++];
      return new PinhSubsetPatternConstraintDcl(child_i1, child_i2, child_oc, child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    @Override public String getName() { return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl"; }
    @Override public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() { return NInstDclInfo.nonterminalton; }
    /**
     * The production signature as text: five named children and the InstDclInfo result.
     */
    @Override public String getTypeUnparse() { return "top::InstDclInfo ::= i1::Type i2::Type oc::Context tvs::[TyVar] scrutineeTrans::String "; }

    @Override public int getChildCount() { return 5; }
    @Override public int getAnnoCount() { return 2; }

    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }

    @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override public final RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> getProdleton() { return prodleton; }

  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy. The three nonterminal children come from the decorated
    // context, so they reflect that decoration, while tvs, scrutineeTrans and the annotations are
    // reused unchanged from this instance.
    return new PinhSubsetPatternConstraintDcl(context.childUndecoratedLazy(i_i1), context.childUndecoratedLazy(i_i2), context.childUndecoratedLazy(i_oc), child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Always false, which is why each pattern loop below stops at an instance of this class instead
   * of following a forward.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // Only reachable if a caller ignores hasForward. It reports an internal error rather than
    // returning a node.
    throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl erroneously claimed to forward");
  }

  /**
   * Reads the table that stays empty because this production does not forward.
   */
  @Override public final Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

  public final Lazy getLocal(final int i) { return localAttributes[i]; }
  public final Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  public final boolean getLocalIsForward(final int i) { return localIsForward[i]; }

  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  /**
   * Index into occurs_local. That array is created with only its size, so entries are null unless
   * the grammar's initialisation fills them.
   */
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  public final String getName() {
    return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl";
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public final TypeRep getType() {
    // Forces each child in turn and checks that its runtime type unifies with the declared one.
    // Any failure is rethrown with the name of the child, for example 'i2', so a type mismatch can
    // be traced to one position.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i1()) )) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'i1' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i2()) )) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'i2' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Context"), Reflection.getType(getChild_oc()) )) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'oc' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }
    try {
      // The list child must unify with "[]" applied to TyVar, which is the same shape reify uses.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs()) )) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_scrutineeTrans()) )) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'scrutineeTrans' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }

    // The node type itself has no parameters, so once every child has passed, the result is always
    // the plain InstDclInfo type.
    return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }

  /**
   * Fills the static tables with one Lazy per defined attribute. It must run once before any node
   * of this class is decorated, or those attribute slots will read as null.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the constant "subset" for every node of this production, whatever its children
    // are.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("subset");
      }
    };
    // The oc child is compared against the oc child of the compareTo value.
    childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context] = new Lazy() {
      // The result is a thunk, so the match below only runs when oc actually demands compareTo.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            // The InstDclInfo that this node is compared with, taken from its own inherited
            // compareTo. It is only evaluated when the pattern match starts.
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
              }
            });
            return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                // Runs only when the compared value is not this production, even after forwards.
                // The inner thunk holding the location message is never evaluated, so the message
                // that Perror receives is the one built below.
                final Thunk<DecoratedNode> matchFail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                  public final DecoratedNode eval() {
                    return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return (DecoratedNode)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern Destruct.sv:97:14\n")));
                          }
                        });
                        return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            final Thunk<DecoratedNode> unmatched = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              public final DecoratedNode eval() {
                                return (DecoratedNode)matchExpr.eval();
                              }
                            });
                            // Builds the text by appending pieces right to left through the String
                            // Semigroup. For example: "Destruct attribute compareTo demanded on
                            // child oc of production ... when given value <unparse> does not
                            // match." The unparse of the compared value is only computed if the
                            // message is used.
                            return (DecoratedNode)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Destruct attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("compareTo"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" demanded on child "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("oc"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" of production "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" when given value "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return PhackUnparse.invoke(new OriginContext(context.getNode(), null), unmatched);
                                                              }
                                                            }), new StringCatter(" does not match.")}, null);
                                                          }
                                                        })}, null);
                                                      }
                                                    })}, null);
                                                  }
                                                })}, null);
                                              }
                                            })}, null);
                                          }
                                        })}, null);
                                      }
                                    })}, null);
                                  }
                                })}, null);
                              }
                            })));
                          }
                        })).eval();
                      }
                    })).eval();
                  }
                });
                // Matches the compared value against this production. On a miss it follows
                // forward() repeatedly until a node matches or a node with no forward is reached,
                // and only then falls to matchFail.
                return new PatternLazy<DecoratedNode, DecoratedNode>() {
                  public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while(true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // The five thunks bind the compared node's children lazily. Only pvOc feeds
                      // the result here, so the other children of the compared node are never
                      // decorated by this attribute.
                      if (scrutineeNode instanceof PinhSubsetPatternConstraintDcl) {
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(i_i1);
                          }
                        });
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(i_i2);
                          }
                        });
                        final Thunk<DecoratedNode> pvOc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(i_oc);
                          }
                        });
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell)scrutinee.childAsIs(i_tvs);
                          }
                        });
                        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return (StringCatter)scrutinee.childAsIs(i_scrutineeTrans);
                          }
                        });
                        return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            // Each matchFailN simply delegates to the previous one, so a failure
                            // at any depth ends in the outer matchFail.
                            final Thunk<DecoratedNode> matchFail1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              public final DecoratedNode eval() {
                                return (DecoratedNode)matchFail.eval();
                              }
                            });
                            return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              public final DecoratedNode eval() {
                                final Thunk<DecoratedNode> matchFail2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  public final DecoratedNode eval() {
                                    return (DecoratedNode)matchFail1.eval();
                                  }
                                });
                                return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  public final DecoratedNode eval() {
                                    final Thunk<DecoratedNode> matchFail3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        return (DecoratedNode)matchFail2.eval();
                                      }
                                    });
                                    return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        final Thunk<DecoratedNode> matchFail4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          public final DecoratedNode eval() {
                                            return (DecoratedNode)matchFail3.eval();
                                          }
                                        });
                                        return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          public final DecoratedNode eval() {
                                            new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                              public final DecoratedNode eval() {
                                                return (DecoratedNode)matchFail4.eval();
                                              }
                                            });
                                            return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                              public final DecoratedNode eval() {
                                                // The compared node's decorated oc child becomes the
                                                // compareTo value for this node's oc. This is what
                                                // lets oc's isEqual, used in the isEqual equation
                                                // below, see its counterpart.
                                                final Thunk<DecoratedNode> ocVal = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                  public final DecoratedNode eval() {
                                                    return (DecoratedNode)pvOc.eval();
                                                  }
                                                });
                                                return ocVal.eval();
                                              }
                                            })).eval();
                                          }
                                        })).eval();
                                      }
                                    })).eval();
                                  }
                                })).eval();
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                      // Reached only when the current node is not this production. When its node
                      // has no forward, matching gives up and the failure branch runs.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return ((DecoratedNode)matchFail.eval());
                      }
                      // Moves to the forward of the current node, so a value that forwards to this
                      // production still matches.
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, ((DecoratedNode)matchExpr.eval()));
              }
            })).eval();
          }
        }).eval();
      }
    };
    // True only when compareTo is also this production, after forwards, and all five children are
    // equal.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {
                return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
              }
            });
            return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                // A compareTo of another production gives false rather than an error. The Perror
                // thunk inside is built but never evaluated.
                final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern Equality.sv:40:8\n")));
                          }
                        });
                        return false;
                      }
                    })).eval();
                  }
                });
                return new PatternLazy<DecoratedNode, Boolean>() {
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while(true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // The compared node's children are bound lazily, so a child is only
                      // decorated or read if the comparison chain reaches it.
                      if (scrutineeNode instanceof PinhSubsetPatternConstraintDcl) {
                        final Thunk<DecoratedNode> pvI1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(i_i1);
                          }
                        });
                        final Thunk<DecoratedNode> pvI2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(i_i2);
                          }
                        });
                        final Thunk<DecoratedNode> pvOc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(i_oc);
                          }
                        });
                        final Thunk<ConsCell> pvTvs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell)scrutinee.childAsIs(i_tvs);
                          }
                        });
                        final Thunk<StringCatter> pvScrutineeTrans = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return (StringCatter)scrutinee.childAsIs(i_scrutineeTrans);
                          }
                        });
                        return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return (Boolean)matchFail.eval();
                              }
                            });
                            return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    return (Boolean)matchFail1.eval();
                                  }
                                });
                                return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        return (Boolean)matchFail2.eval();
                                      }
                                    });
                                    return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            return (Boolean)matchFail3.eval();
                                          }
                                        });
                                        return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              public final Boolean eval() {
                                                return (Boolean)matchFail4.eval();
                                              }
                                            });
                                            return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              public final Boolean eval() {
                                                final Thunk<StringCatter> scrutineeTransVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                  public final StringCatter eval() {
                                                    return (StringCatter)pvScrutineeTrans.eval();
                                                  }
                                                });
                                                return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                  public final Boolean eval() {
                                                    final Thunk<ConsCell> tvsVal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                      public final ConsCell eval() {
                                                        return (ConsCell)pvTvs.eval();
                                                      }
                                                    });
                                                    return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        // This oc thunk is not used for the comparison. oc
                                                        // equality is read from this node's own oc isEqual,
                                                        // which gets its counterpart through the compareTo
                                                        // equation above.
                                                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                          public final DecoratedNode eval() {
                                                            return (DecoratedNode)pvOc.eval();
                                                          }
                                                        });
                                                        return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                          public final Boolean eval() {
                                                            final Thunk<DecoratedNode> i2Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                              public final DecoratedNode eval() {
                                                                return (DecoratedNode)pvI2.eval();
                                                              }
                                                            });
                                                            return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                              public final Boolean eval() {
                                                                final Thunk<DecoratedNode> i1Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                  public final DecoratedNode eval() {
                                                                    return (DecoratedNode)pvI1.eval();
                                                                  }
                                                                });
                                                                // The children are compared in the order i1, i2, oc,
                                                                // tvs, scrutineeTrans, and && short-circuits. If i1
                                                                // differs, nothing after it is evaluated. Types are
                                                                // undecorated before Eq Type is applied, and the
                                                                // TyVar list is compared with a list Eq built from
                                                                // TyVar's compareTo and isEqual attributes.
                                                                return ((Boolean)(new Isilver_core_Eq_silver_compiler_definition_type_Type()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(i_i1)), Thunk.transformUndecorate(i1Dec) }, null)) && (((Boolean)(new Isilver_core_Eq_silver_compiler_definition_type_Type()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(i_i2)), Thunk.transformUndecorate(i2Dec) }, null)) && (((Boolean)(context.childDecorated(i_oc).synthesized(silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context))) && (((Boolean)((NodeFactory)Util.uncheckedCast((new Isilver_core_Eq_List_a0( new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar) )).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_tvs), tvsVal }, null)) && (((Boolean)(new Isilver_core_Eq_String()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_scrutineeTrans), scrutineeTransVal }, null))))));
                                                              }
                                                            })).eval();
                                                          }
                                                        })).eval();
                                                      }
                                                    })).eval();
                                                  }
                                                })).eval();
                                              }
                                            })).eval();
                                          }
                                        })).eval();
                                      }
                                    })).eval();
                                  }
                                })).eval();
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                      // Same forward-following rule as the compareTo match above. A node with no
                      // forward that is not this production makes isEqual false.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return ((Boolean)matchFail.eval());
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, ((DecoratedNode)matchExpr.eval()));
              }
            })).eval();
          }
        }).eval();
      }
    };
    // The type scheme is a monomorphic wrapper around i1, undecorated. i2 and oc play no part in
    // it.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_i1)));
      }
    };
    // typerep2 is child i2 as a plain undecorated Type.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (NType)(context.childDecorated(i_i2).undecorate());
      }
    };
    // oc receives tvs as its bound variables, passed through unchanged from the undecorated list
    // child.
    childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_tvs);
      }
    };
    // Joins scrutineeTrans, a dot and oc's transContextMemberName. For example, scrutineeTrans "s"
    // with a member name "m" gives "s.m".
    synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter((StringCatter)context.childAsIs(i_scrutineeTrans), new StringCatter(new StringCatter("."), (StringCatter)context.childDecorated(i_oc).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context)));
      }
    };
  }

  /**
   * Calls the production as a function value: positional arguments in, a new node out.
   */
  public static final class Factory extends NodeFactory<NInstDclInfo> {
    @Override
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children 0 to 4 and annotations 0 and 1 by position, with no length checks.
      // originCtx is not used.
      return new PinhSubsetPatternConstraintDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried function type with five children and the two named annotations. Arguments are
      // applied in the order Type, Type, Context, list of TyVar, String, then String for
      // sourceGrammar and Location for sourceLocation, with InstDclInfo as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }

    @Override
    public final String toString() {
      // The same full production name that getName and Prodleton.getName return.
      return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl";
    }
  }
}
