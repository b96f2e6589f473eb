/*
 * Models an empty NtList node that has no children and carries only a location annotation, with
 * every attribute computed lazily from static per-production tables.
 * initProductionAttributeDefinitions fills the only equation this class defines: unparse, which
 * yields an empty string. It must run before any node is decorated, because getSynthesized only
 * reads the table. The Prodleton rebuilds a node from an AST after checking its type, child count
 * and annotation names. Factory and constructDirect build a node straight from argument arrays
 * whose first annotation is the location.
 */
package silver.compiler.definition.flow.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production nilNtList (NtList ::= ). The empty list of nonterminal names.
 */
public final class PnilNtList extends NNtList {
  /**
   * Empty because the production has no children; Prodleton.getChildTypes hands this same array
   * out.
   */
  public static final String[] childTypes = {};
  /**
   * Sized by a count kept in Init; nothing in this class fills occurs_local, which
   * getNameOfLocalAttr reads by index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_nilNtList;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equation tables indexed by attribute number from Init or the NNtList base; slots this class
   * never sets stay null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Zero-length outer arrays: with no children, any key passed to the child getters below is out
   * of range and throws ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * Empty for the same reason, while localInhContextTypeVars gets one zero-filled entry per local.
   */
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * One instance of each for the class: prodleton serves reification and reflection, factory
   * builds nodes from argument arrays.
   */
  public static final common.RTTIManager.Prodleton<PnilNtList> prodleton = new Prodleton();
  public static final common.NodeFactory<NNtList> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PnilNtList(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_location) {
    // Only the uniqueness flag and the location reach the base class; no child fields exist to
    // set.
    super(isUniqueInvocation, a_silver_core_location);
  }

  /**
   * The shorter overloads default origin to null and isUniqueInvocation to false, and all of them
   * end in the first constructor.
   */
  public PnilNtList(final NOriginInfo origin, final Object a_silver_core_location) {
    this(origin, false, a_silver_core_location);
  }

  public PnilNtList(final boolean isUniqueInvocation, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, a_silver_core_location);
  }

  public PnilNtList(final Object a_silver_core_location) {
    this(null, a_silver_core_location);
  }

  @Override
  public Object getChild(final int index) {
    // The switch has no cases, so every index falls through to null.
    switch (index) {
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child exists, so there is no decoration site to return for any index.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with childTypes and Prodleton.getChildCount, which are all empty or zero.
    return 0;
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
    // Builds a fresh undecorated node with the same location; there are no children to carry over.
    return new PnilNtList(anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward throws SilverInternalError instead of producing a
    // node.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:syntax:nilNtList erroneously claimed to forward");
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

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:syntax:nilNtList";
  }

  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtList");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // The unparse equation returns an empty StringCatter, so this node adds no text when unparsed.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("");
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilNtList> {
    @Override
    public PnilNtList reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order: the result type must unify with NtList, there must be no child ASTs,
      // and the annotation names must equal exactly {location}. For example, an empty
      // annotationNames fails Arrays.equals, and the message reports location as expected and none
      // as given.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtList");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:nilNtList AST.");
      if (childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:nilNtList expected 0 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:syntax:nilNtList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object a_silver_core_location;
      try {
        // The single annotation AST is reified as a Location; any SilverException is wrapped so
        // that the trace names this production and the location annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:nilNtList", "silver:core:location", e);
      }
      return new PnilNtList(a_silver_core_location);
    }

    @Override
    public PnilNtList constructDirect(final Object[] children, final Object[] annos) {
      // Ignores children and takes annos[0] as the location, unchecked.
      return new PnilNtList(annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:nilNtList";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNtList> getNonterminalton() {
      return NNtList.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::NtList ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, location, matching expectedAnnotationNames in reify.
      return 1;
    }

    public String[] getOccursInh() {
      // occurs_inh is not declared in this class; it comes from the enclosing scope, as
      // num_inh_attrs does.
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
  public common.RTTIManager.Prodleton<PnilNtList> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NNtList> {
    @Override
    public final NNtList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and children; annotations[0] must hold the location.
      return new PnilNtList(annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a function with zero positional arguments and one named argument, location of
      // type Location, that returns NtName's list type NtList.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {"location"}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:flow:syntax:NtList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:syntax:nilNtList";
    }
  }
}
