/*
 * Models the non-empty case of a comma-separated child-name list, as a node that holds a
 * ChildName, a comma token and a nested ChildNameList. Children are kept as unforced values, and
 * each typed getter forces its child on first access and caches the result. Static Lazy tables
 * hold the attribute equations. initProductionAttributeDefinitions fills the unparse and ids
 * entries, and the decorated-node runtime reads them through the dispatcher overrides. The nested
 * Prodleton and Factory build instances from a reflected AST or from positional argument arrays,
 * and each expects three children and one location annotation.
 */
package silver.compiler.extension.autoattr;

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
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PidCons extends NChildNameList {

  /* Members for reflection on nonterminal attributes. */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idCons;
  /**
   * Holds one name slot per local attribute, sized from the count in Init; getNameOfLocalAttr
   * reads it by the same key as the other local tables.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /* Initializers for forwarding or forwarded productions. */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /* Synthesized attribute definitions of this production. */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer arrays are indexed by child position 0 to 2. The static block fills only positions 0
   * and 2, so lookups for the comma at position 1 return null.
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
   * Holds one -1 entry per child, in the same order as i_id1, i__G_1 and i_id2.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sizes child 0's tables by ChildName's attribute counts and child 2's tables by
    // ChildNameList's counts, so each child's inherited equations fit its own nonterminal.
    childInheritedAttributes[0] = new Lazy[NChildName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NChildName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NChildName.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NChildNameList.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NChildNameList.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NChildNameList.num_syn_attrs];
  }

  /* Init and constants */
  public static final int i_id1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_id2 = 2;
  /**
   * The comma child has no nonterminal type name, so its slot is null.
   */
  public static final String[] childTypes = {
    "silver:compiler:extension:autoattr:ChildName",
    null,
    "silver:compiler:extension:autoattr:ChildNameList"
  };
  public static final RTTIManager.Prodleton<PidCons> prodleton = new Prodleton();
  public static final NodeFactory<NChildNameList> factory = new Factory();


  /**
   * Each child field may hold an unforced value until its getter runs Util.demand; getChildLazy
   * hands out whatever is currently stored.
   */
  private Object child_id1;
  private Object child__G_1; /* of type silver:compiler:definition:core:Comma_t */
  private Object child_id2;

  /**
   * The other three constructors all delegate here. isUniqueInvocation and the location go to the
   * superclass.
   */
  public PidCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id1, final Object comma, final Object id2, final Object _location) {
    super(isUniqueInvocation, _location);

    this.child_id1 = id1;
    this.child__G_1 = comma;
    this.child_id2 = id2;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PidCons(final NOriginInfo origin, final Object id1, final Object comma, final Object id2, final Object _location) {
    this(origin, false, id1, comma, id2, _location);
  }

  /**
   * Passes a null origin.
   */
  public PidCons(final boolean isUniqueInvocation, final Object id1, final Object comma, final Object id2, final Object _location) {
    this(null, isUniqueInvocation, id1, comma, id2, _location);
  }

  /**
   * Uses both defaults: a null origin and a non-unique invocation.
   */
  public PidCons(final Object id1, final Object comma, final Object id2, final Object _location) {
    this(null, id1, comma, id2, _location);
  }




  public final NChildName getChild_id1() {
    // Writing the forced value back means later calls skip re-evaluation. The cast fails if the
    // stored value is not a ChildName.
    final NChildName undecorated = (NChildName) Util.demand(child_id1);
    child_id1 = undecorated;
    return undecorated;
  }
  public final TComma_t getChild__G_1() {
    final TComma_t undecorated = (TComma_t) Util.demand(child__G_1);
    child__G_1 = undecorated;
    return undecorated;
  }
  public final NChildNameList getChild_id2() {
    final NChildNameList undecorated = (NChildNameList) Util.demand(child_id2);
    child_id2 = undecorated;
    return undecorated;
  }

  /* Attribute access dispatcher methods. */
  @Override
  public Object getChild(final int index) {
    // Forces the child through its typed getter; any index outside 0 to 2 yields null.
    switch (index) {
      case i_id1: return getChild_id1();
      case i__G_1: return getChild__G_1();
      case i_id2: return getChild_id2();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, so the value may still be a thunk.
    switch (index) {
      case i_id1: return child_id1;
      case i__G_1: return child__G_1;
      case i_id2: return child_id2;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node from the context's undecorated views of id1 and id2. It reuses the stored
    // comma token and the same location annotation.
    return new PidCons(
        context.childUndecoratedLazy(i_id1), 
        child__G_1, 
        context.childUndecoratedLazy(i_id2), 
        anno_silver_core_location
        );
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this method means the runtime asked for a forward that
    // does not exist.
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:idCons erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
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

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:idCons";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Each child's runtime type is unified with its declared type. Any SilverException is
      // wrapped in a TraceException that names the failing child, and checking stops at the first
      // failure.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), Reflection.getType(getChild_id1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'id1' of production 'silver:compiler:extension:autoattr:idCons'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:idCons'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), Reflection.getType(getChild_id2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'id2' of production 'silver:compiler:extension:autoattr:idCons'", e);
    }
    // When all three checks pass, the production's type has no type variables, so a fresh
    // ChildNameList type is returned.
    return new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList");
  }

  static void initProductionAttributeDefinitions() {
    // Computes unparse as id1's unparse, then ", ", then id2's unparse, using the String Semigroup
    // append. The inner append is wrapped in a Thunk so it runs only when demanded. For example,
    // if id1 unparses to "a" and id2 to "b, c", the result is "a, b, c".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_id1, Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(", "), context.childDecoratedSynthesizedLazy(i_id2, Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList)}, null);
          }
        })}, null);
      }
    };
    // Computes ids by consing id1's id onto id2's ids. For example, if id1's id is x and id2's ids
    // are [y, z], the result is [x, y, z]. Both arguments are passed as unforced child attribute
    // reads.
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_id1, Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName), context.childDecoratedSynthesizedLazy(i_id2, Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList));
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PidCons> {
    @Override
    public final PidCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check only runs when Java assertions are enabled; it guards the later
      // annotationASTs[0] read.
      assert annotationNames.length == annotationASTs.length;
      int localIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList");
      // The result type requested by the caller must unify with ChildNameList; otherwise reify
      // fails before it looks at any children.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:idCons AST.");
      }
      // Checking the child count first means childASTs[0] through childASTs[2] are in range below.
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:autoattr:idCons expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals requires exactly one annotation name, in the same position. An empty or
      // extra annotation list is rejected with a message that lists what was found.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:idCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object reified_id1 = null;
      Object reified__G_1 = null;
      Object reified_id2 = null;
      Object reified_location = null;
      // Each child is reified against its declared type in order. A failure reports the
      // production, the child name, the total of 3 and that child's position, so the first bad
      // child stops the reify.
      try {
        reified_id1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "id1", 3, 0, e);
      }
      try {
        reified__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "_G_1", 3, 1, e);
      }
      try {
        reified_id2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "id2", 3, 2, e);
      }
      try {
        // The location annotation is reified as silver:core:Location from the single annotation
        // AST.
        reified_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:idCons", "silver:core:location", e);
      }
      // Builds the node through the four-argument constructor, so the origin is null and the
      // invocation is non-unique.
      return new PidCons(reified_id1, reified__G_1, reified_id2, reified_location);
    }
    @Override
    public final PidCons constructDirect(final Object[] children, final Object[] annos) {
      // counter walks children[0..2] and is then reset to 0 to read annos[0]. There are no length
      // checks, so shorter arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object id1 = children[counter];
      counter++;
      final Object comma = children[counter];
      counter++;
      final Object id2 = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PidCons(id1, comma, id2, location);
    }
    @Override
    public final String getName() {
      return "silver:compiler:extension:autoattr:idCons";
    }
    @Override
    public final RTTIManager.Nonterminalton<NChildNameList> getNonterminalton() {
      return NChildNameList.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // Gives the production's signature as text, with the comma child shown as its literal ','.
      return "top::ChildNameList ::= id1::ChildName ',' id2::ChildNameList ";
    }
    @Override
    public final int getChildCount() {
      return 3;
    }
    @Override
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public final RTTIManager.Prodleton<PidCons> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NChildNameList> {
    public final NChildNameList invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
      // Maps positional args 0 to 2 onto id1, comma and id2, and the first named argument onto
      // location; originCtx is not used.
      return new PidCons(args[0], args[1], args[2], namedArgs[0]);
    }
    public final AppTypeRep getType() {
      // Builds a curried type: a function of three positional parameters plus a named location
      // parameter, applied in turn to ChildName, Comma_t, ChildNameList and Location, with
      // ChildNameList as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:ChildName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:idCons";
    }
  }
}
