/*
 * Defines a DocConfigSetting node with one Boolean child, v, which it exposes to an
 * attribute-evaluation runtime through index-based accessors over static per-production tables.
 * The child is stored as given, possibly unevaluated, and is forced and cached on first typed
 * access. Its only attribute definition, installed by initProductionAttributeDefinitions, makes
 * fileScope evaluate to true whatever the child holds. Nodes come from the public constructors,
 * from Factory.invoke, or from Prodleton, whose reify checks an AST's type, child count and
 * annotations first and whose constructDirect does not.
 */
package silver.compiler.extension.doc.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtocConfig extends NDocConfigSetting {
  /**
   * Index of child v; it matches case 0 in getChild and getChildLazy.
   */
  public static final int i_v = 0;
  public static final String[] childTypes = new String[] {
    null};
  /**
   * The local-attribute count comes from Init, and every local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_tocConfig;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every instance shares them; slots stay null until
   * initProductionAttributeDefinitions fills them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocConfigSetting.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocConfigSetting.num_syn_attrs];
  /**
   * The outer dimension of 1 gives one slot per child, so only key 0 is valid in the child getters
   * below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes =
    new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
        new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes =
        new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites =
        new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {
    -1};
  public static final int[] localInhContextTypeVars =
        new int[num_local_attrs];

  // Constructor with origin information, unique-invocation flag and child
  public PtocConfig(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v) {
    super(isUniqueInvocation);
    // The argument is kept without being forced, so it may still be a deferred value here.
    child_v = c_v;
  }
  // Constructor with origin information and child
  public PtocConfig(final NOriginInfo origin, final Object c_v) {
    // Chains with the unique-invocation flag set to false.
    this(origin, false, c_v);
  }
  // Constructor with unique-invocation flag and child
  public PtocConfig(final boolean isUniqueInvocation, final Object c_v) {
    this(null, isUniqueInvocation, c_v);
  }
  // Constructor with child only
  public PtocConfig(final Object c_v) {
    this(null, c_v);
  }

  // Child v:: Boolean
  private Object child_v;
  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip
   * evaluation; a non-Boolean result fails the cast with ClassCastException.
   */
  public final Boolean getChild_v() {
    final Boolean result = (Boolean) Util.demand(child_v);
    child_v = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index yields null instead of throwing.
    switch (index) {
      case 0: return getChild_v();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw stored value without forcing it; after getChild_v has run, this is the
    // cached Boolean.
    switch (index) {
      case 0: return child_v;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // The one child has no decoration site, so every index yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * There is no bounds check: an index outside 0..num_syn_attrs-1 throws
   * ArrayIndexOutOfBoundsException, and an unassigned slot returns null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Like the other key-based getters, this indexes a static table directly, so a key outside its
   * length throws.
   */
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
  public Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }

  /**
   * Because this is false, callers should never reach evalForward, which throws if called.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:tocConfig erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:tocConfig";
  }

  /**
   * Forcing the child and unifying it with Boolean comes first; a failure is rethrown as a
   * TraceException naming child v, and only on success is the DocConfigSetting type returned.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_v()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:tocConfig'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }

  /**
   * Fills the fileScope slot of the shared table; until this runs, getSynthesized returns null for
   * fileScope.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return true;
        }
      };
  }

  public static final RTTIManager.Prodleton<PtocConfig> prodleton =
      new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtocConfig> {
    /**
     * Checks run in order: the result type must unify with DocConfigSetting, there must be exactly
     * one child AST, and the annotation list must be empty. The child is then reified as Boolean;
     * for example, two child ASTs raise "expected 1 child(ren), but got 2.".
     */
    public PtocConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This only checks anything when the JVM runs with assertions enabled.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:tocConfig AST.");
      }
      if(1 != childASTs.length) {
        throw new SilverError("Production silver:compiler:extension:doc:core:tocConfig expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{};
      // The expected list is empty, so any supplied annotation name makes the arrays unequal.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:tocConfig expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_v = null;
  try {
      c_v = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
  } catch (SilverException e) {
      // Wraps the failure with the production name, the child name v, the child count 1 and index
      // 0.
      throw new ChildReifyTraceException("silver:compiler:extension:doc:core:tocConfig", "v", 1, 0, e);
  }
      return new PtocConfig(c_v);
    }
    /**
     * Takes children[0] as v without type or count checks and ignores annos.
     */
    public PtocConfig constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_v = children[counter];
        counter++;
      counter = 0;
      return new PtocConfig(c_v);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:tocConfig";
    }
    public RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
      return NDocConfigSetting.nonterminalton;
    }
    public String getTypeUnparse() {
      // The production signature is given as text: one Boolean child v building a
      // DocConfigSetting.
      return "top::DocConfigSetting ::= v::Boolean ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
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

  /**
   * Gives each instance the single shared Prodleton.
   */
  public RTTIManager.Prodleton<PtocConfig> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NDocConfigSetting> factory = new Factory();
  public static final class Factory extends NodeFactory<NDocConfigSetting> {
    public final NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses only children[0]; originCtx and annotations are not passed on.
      return new PtocConfig(children[0]);
    }
    public final AppTypeRep getType() {
      // Builds the type Boolean -> DocConfigSetting by applying a one-parameter function type
      // first to Boolean and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:tocConfig";
    }
  }
}
