/*
 * Represents one cons cell of a constraint list, with a head constraint, a comma terminal and a
 * tail list, plus a location annotation. Each child field starts as a possibly unevaluated value.
 * The typed getters force it on first access and store the result back, so later reads reuse it.
 * The attribute tables are static and shared by every instance. initProductionAttributeDefinitions
 * fills the unparse and contexts entries, each built from the head's and tail's values. Prodleton
 * rebuilds a node from AST pieces after validating them, while Factory builds one directly from
 * positional argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.core.TComma_t;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsConstraint extends NConstraintList {
  /**
   * These indices match the positions used by getChild, getChildLazy, childTypes and the per-child
   * attribute tables: head is 0, comma is 1, tail is 2.
   */
  public static final int i_h = 0;
public static final int i__G_1 = 1;
public static final int i_t = 2;
  /**
   * The comma at index 1 has a null type name, while the two nonterminal children carry their
   * nonterminal names.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:Constraint", null, "silver:compiler:definition:type:syntax:ConstraintList"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_consConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraintList.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NConstraintList.num_syn_attrs];
  /**
   * Each per-child outer array has three slots, one per child. The static block fills only slots 0
   * and 2, so the comma's slot stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Each of the three children gets -1 here, one entry per child index.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The head's tables are sized by the Constraint nonterminal's counts. The trans-inherited
    // tables use the synthesized count, so each synthesized slot can hold its own inherited array.
    childInheritedAttributes[0] = new Lazy[NConstraint.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NConstraint.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NConstraint.num_syn_attrs];
    
    // The tail is itself a ConstraintList, so its tables use the same counts as this production's
    // own nonterminal.
    childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NConstraintList.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NConstraintList.num_syn_attrs];
  }
  /**
   * Each of these fields holds either a pending value or, after a typed getter has run, the forced
   * result.
   */
  private Object child_h;
  private Object child__G_1;
  private Object child_t;
  /**
   * One prodleton and one factory instance are shared by all nodes of this production.
   */
  public static final RTTIManager.Prodleton<PconsConstraint> prodleton = new Prodleton();
  public static final NodeFactory<NConstraintList> factory = new Factory();
  /**
   * The isUniqueInvocation flag and the location annotation go to the superclass. Every other
   * constructor below ends up here.
   */
  public PconsConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;
    
  }
  /**
   * This overload defaults isUniqueInvocation to false; the next two default origin to null.
   */
  public PconsConstraint(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_h, c__G_1, c_t, a_silver_core_location);
  }
  public PconsConstraint(final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c__G_1, c_t, a_silver_core_location);
  }
  public PconsConstraint(final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, c_h, c__G_1, c_t, a_silver_core_location);
  }
  public final NConstraint getChild_h() {
    // Util.demand forces the stored value, and writing it back avoids forcing it again. If the
    // forced value is not an NConstraint, the cast throws ClassCastException.
    final NConstraint result = (NConstraint)Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }
  public final TComma_t getChild__G_1() {
    final TComma_t result = (TComma_t)Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }
  public final NConstraintList getChild_t() {
    final NConstraintList result = (NConstraintList)Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }
  /**
   * An index outside 0 to 2 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index)
    {
      case 0:
        return getChild_h();
      case 1:
        return getChild__G_1();
      case 2:
        return getChild_t();
    }
    return null;
  }
  /**
   * Unlike getChild, this returns the stored field without forcing it. It may therefore hold a
   * pending value or an already forced one, depending on whether a getter has run.
   */
  public Object getChildLazy(final int index) {
    switch(index)
    {
      case 0:
        return this.child_h;
      case 1:
        return this.child__G_1;
      case 2:
        return this.child_t;
    }
    return null;
  }
  /**
   * The switch has no cases, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index)
    {
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Both entries stay null until initProductionAttributeDefinitions has run, because only that
   * method writes into this array.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index]; 
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  public Node evalUndecorate(final common.DecoratedNode context) {
    
    // Builds a fresh node from the undecorated head and tail taken from the decoration context,
    // reusing the comma field as stored and keeping the same location. The four-argument
    // constructor sets origin to null and isUniqueInvocation to false.
    return new PconsConstraint(context.childUndecoratedLazy(i_h), this.child__G_1, context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }
  /**
   * This production never forwards, so evalForward only throws if something calls it anyway.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final common.DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:consConstraint erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index]; 
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:type:syntax:consConstraint";
  }
  /**
   * Forces all three children and unifies each one's runtime type with its declared type. A failed
   * unification, or any SilverException during the check, is rethrown as a TraceException that
   * names the child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), Reflection.getType(getChild_h()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:type:syntax:consConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:consConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(getChild_t()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:consConstraint'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
  }
  static void initProductionAttributeDefinitions() {
    // Unparse is the head's unparse followed by ", " and the tail's unparse. The second append is
    // wrapped in a Thunk, so it only runs when the outer append demands it. For example, head "Eq
    // a" and tail "Ord b" give "Eq a, Ord b".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext __originCtx;
        __originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), new Thunk<Object>(new Thunk.Evaluable<Object> () {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(", "), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
          }
        })}, null);
      }
    };
    // Contexts are the head's list appended to the tail's list, head first. Both are requested as
    // lazy child attributes, so neither is computed until the list append needs it. For example,
    // [c1] and [c2, c3] give [c1, c2, c3].
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext __originCtx;
        __originCtx = context.originCtx;
        return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
      }
    };
  }
  public final static class Prodleton extends RTTIManager.Prodleton<PconsConstraint> {
    /**
     * The checks run in order: the result type must unify with ConstraintList, there must be
     * exactly three child ASTs, and the annotation names must equal exactly
     * ["silver:core:location"], in count and order. Only then are the children reified in order,
     * followed by the location.
     */
    public PconsConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check only runs when JVM assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      // Location is the only expected annotation, so after the name check its AST is at index 0.
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:consConstraint AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:consConstraint expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:consConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h;
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), childASTs[0]);
      } catch (SilverException e) {
        // The wrapper records the production, the child name, the total child count of 3 and the
        // failing child's index. This lets a reify failure deep in the tail be traced to its
        // position.
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "h", 3, 0, e);
      }
      Object c__G_1;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "_G_1", 3, 1, e);
      }
      Object c_t;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "t", 3, 2, e);
      }
      Object a_silver_core_location;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "silver:core:location", e);
      }
      return new PconsConstraint(c_h, c__G_1, c_t, a_silver_core_location);
    }
    /**
     * Takes children 0, 1 and 2 and annotation 0 by position, with no type or length checks. An
     * array that is too short throws ArrayIndexOutOfBoundsException.
     */
    public PconsConstraint constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      Object newChild;
      counter = 0;
      newChild = children[counter];
      counter = counter + 1;
      final Object c_h = newChild;
      newChild = children[counter];
      counter = counter + 1;
      final Object c__G_1 = newChild;
      newChild = children[counter];
      counter = counter + 1;
      final Object c_t = newChild;
      // The counter is reset because annotations are indexed separately from children, starting
      // again at 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter = counter + 1;
      return new PconsConstraint(c_h, c__G_1, c_t, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:type:syntax:consConstraint";
    }
    public RTTIManager.Nonterminalton<NConstraintList> getNonterminalton() {
      return NConstraintList.nonterminalton;
    }
    public String getTypeUnparse() {
      // This is the production's signature text, with the comma shown as the literal terminal
      // between head and tail.
      return "top::ConstraintList ::= h::Constraint ',' t::ConstraintList ";
    }
    public int getChildCount() {
      return 3;
    }
    /**
     * There is one annotation, matching the single name checked in reify.
     */
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  public RTTIManager.Prodleton<PconsConstraint> getProdleton() {
    return prodleton;
  }
  public final static class Factory extends NodeFactory<NConstraintList> {
    public final NConstraintList invoke(final OriginContext __originCtx, final Object[] children, final Object[] annotations) {
      // Arguments are used by position, with the origin context left out. The four-argument
      // constructor therefore sets origin to null and isUniqueInvocation to false.
      return new PconsConstraint(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Describes the production as a function of three children plus one named location
      // annotation. The function type is applied in turn to Constraint, Comma_t, ConstraintList
      // and Location, with ConstraintList as the final result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:consConstraint";
    }
  }
}
